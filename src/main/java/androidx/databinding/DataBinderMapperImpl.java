/*
 * Turns a layout resource id plus its inflated root view into the matching binding object, and
 * turns the tag string on a bound root back into that layout id, so a binding can be built whether
 * the layout or only the view is known. getDataBinder and getLayoutId cover the same 24 layouts
 * and must be changed together: a layout in one switch but not the other can be bound by id but
 * not from its view, or the reverse. No state is kept; every call is a lookup.
 */
package androidx.databinding;

import android.view.View;

import cbna.doao.doai.R;

import app.databinding.ItemLanguageBinding;
import app.databinding.ItemLittlePicBinding;
import app.databinding.ItemPenColorStyleBinding;
import app.databinding.ItemStickerBinding;
import app.main.databinding.FragmentRecordBinding;
import app.main.databinding.FragmentWallPaperBinding;
import app.paint.databinding.PaintDetailBinding;
import app.ui.databinding.ActivityChoosePictureBinding;
import app.ui.databinding.ActivityColorPaintBinding;

import flc.ast.databinding.ActivityFreePaintBinding;
import flc.ast.databinding.ActivityMainBinding;
import flc.ast.databinding.ActivityMyLikeBinding;
import flc.ast.databinding.ActivityOrdinaryPaintBinding;
import flc.ast.databinding.ActivityProofreadBinding;
import flc.ast.databinding.ActivityRecordDetailBinding;
import flc.ast.databinding.ActivityShootBinding;
import flc.ast.databinding.ActivityShootResultBinding;
import flc.ast.databinding.ActivityTranslateBinding;
import flc.ast.databinding.ActivityWallpaperDetailBinding;
import flc.ast.databinding.FragmentTabBinding;
import flc.ast.databinding.FunnyPaintBinding;
import flc.ast.databinding.HomePreviewBinding;
import flc.ast.databinding.LanguageBinding;
import flc.ast.databinding.LockPreviewBinding;

/**
 * What the data binding compiler would generate: maps each bound layout to its binding class,
 * and a root view's "layout/<name>_0" tag back to the layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Single-root lookup: each matching case builds a new binding around the given view, so two
     * calls with the same view give two separate binding objects, each taking the component and
     * the root in that order.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The case labels need the R.layout fields to be compile-time constants, which holds for
        // the resources of an application module.
        switch (layoutId) {
            case R.layout.activity_choose_picture:
                return new ActivityChoosePictureBinding(component, view);
            case R.layout.activity_color_paint:
                return new ActivityColorPaintBinding(component, view);
            // The layout activity_color_paint_detail is bound by PaintDetailBinding, whose name
            // does not follow the layout name, so a search by layout name will not find it.
            case R.layout.activity_color_paint_detail:
                return new PaintDetailBinding(component, view);
            case R.layout.activity_free_paint:
                return new ActivityFreePaintBinding(component, view);
            case R.layout.activity_funny_paint:
                return new FunnyPaintBinding(component, view);
            case R.layout.activity_home_preview:
                return new HomePreviewBinding(component, view);
            case R.layout.activity_language:
                return new LanguageBinding(component, view);
            case R.layout.activity_lock_preview:
                return new LockPreviewBinding(component, view);
            case R.layout.activity_main:
                return new ActivityMainBinding(component, view);
            case R.layout.activity_my_like:
                return new ActivityMyLikeBinding(component, view);
            case R.layout.activity_ordinary_paint:
                return new ActivityOrdinaryPaintBinding(component, view);
            case R.layout.activity_proofread:
                return new ActivityProofreadBinding(component, view);
            case R.layout.activity_record_detail:
                return new ActivityRecordDetailBinding(component, view);
            case R.layout.activity_shoot:
                return new ActivityShootBinding(component, view);
            case R.layout.activity_shoot_result:
                return new ActivityShootResultBinding(component, view);
            case R.layout.activity_translate:
                return new ActivityTranslateBinding(component, view);
            case R.layout.activity_wallpaper_detail:
                return new ActivityWallpaperDetailBinding(component, view);
            case R.layout.fragment_record:
                return new FragmentRecordBinding(component, view);
            case R.layout.fragment_tab:
                return new FragmentTabBinding(component, view);
            case R.layout.fragment_wall_paper:
                return new FragmentWallPaperBinding(component, view);
            case R.layout.item_language:
                return new ItemLanguageBinding(component, view);
            case R.layout.item_little_pic:
                return new ItemLittlePicBinding(component, view);
            case R.layout.item_pen_color_style:
                return new ItemPenColorStyleBinding(component, view);
            case R.layout.item_sticker:
                return new ItemStickerBinding(component, view);
            // Any other layout id yields null instead of an exception, so a caller must check for
            // it; included bars such as topBar are bound by their outer binding and never reach
            // this switch.
            default:
                return null;
        }
    }

    /**
     * Overload for layouts whose root is several top-level views; it returns null for every id and
     * array, so none of the 24 layouts can be bound from an array of roots.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Reverse lookup from the tag on a bound root view to its layout id; 0, which no generated
     * resource id takes, marks no match.
     */
    @Override
    public int getLayoutId(String tag) {
        // A switch on a String calls hashCode on it, so a null tag would throw
        // NullPointerException; it is turned into the no-match result instead.
        if (tag == null) {
            return 0;
        }
        // Tags match only as whole, case-sensitive strings: "layout/activity_main_0" gives
        // R.layout.activity_main, while "layout/activity_main_1" or "activity_main_0" without the
        // prefix falls to the default and gives 0.
        switch (tag) {
            case "layout/activity_choose_picture_0":
                return R.layout.activity_choose_picture;
            case "layout/activity_color_paint_0":
                return R.layout.activity_color_paint;
            case "layout/activity_color_paint_detail_0":
                return R.layout.activity_color_paint_detail;
            case "layout/activity_free_paint_0":
                return R.layout.activity_free_paint;
            case "layout/activity_funny_paint_0":
                return R.layout.activity_funny_paint;
            case "layout/activity_home_preview_0":
                return R.layout.activity_home_preview;
            case "layout/activity_language_0":
                return R.layout.activity_language;
            case "layout/activity_lock_preview_0":
                return R.layout.activity_lock_preview;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_my_like_0":
                return R.layout.activity_my_like;
            case "layout/activity_ordinary_paint_0":
                return R.layout.activity_ordinary_paint;
            case "layout/activity_proofread_0":
                return R.layout.activity_proofread;
            case "layout/activity_record_detail_0":
                return R.layout.activity_record_detail;
            case "layout/activity_shoot_0":
                return R.layout.activity_shoot;
            case "layout/activity_shoot_result_0":
                return R.layout.activity_shoot_result;
            case "layout/activity_translate_0":
                return R.layout.activity_translate;
            case "layout/activity_wallpaper_detail_0":
                return R.layout.activity_wallpaper_detail;
            case "layout/fragment_record_0":
                return R.layout.fragment_record;
            case "layout/fragment_tab_0":
                return R.layout.fragment_tab;
            case "layout/fragment_wall_paper_0":
                return R.layout.fragment_wall_paper;
            case "layout/item_language_0":
                return R.layout.item_language;
            case "layout/item_little_pic_0":
                return R.layout.item_little_pic;
            case "layout/item_pen_color_style_0":
                return R.layout.item_pen_color_style;
            case "layout/item_sticker_0":
                return R.layout.item_sticker;
            // Unknown tags, including a tag set on the view by something other than data binding,
            // give 0 just as a null tag does.
            default:
                return 0;
        }
    }

    /**
     * Returns null for every id, in line with LayoutBinding, whose setVariable accepts no variable
     * at all.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
