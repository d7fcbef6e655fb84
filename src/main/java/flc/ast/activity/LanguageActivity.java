/*
 * Lists the translation target languages and returns the user's choice to the caller. The
 * "currentLanguage" intent extra seeds both the field and the adapter's highlight. Tapping a row
 * updates currentLanguage, selectItem and the highlight. Confirming returns the name and the item
 * with RESULT_OK, while the back arrow finishes without setting a result.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cbna.doao.doai.R;

import com.chad.library.adapter.base.BaseQuickAdapter;


import flc.ast.databinding.LanguageBinding;

import app.adapter.LanguageAdapter;

import flc.ast.BaseAc;

import sdk.common.translate.TranslateLanguages;
import stark.common.other.LanCode;

public class LanguageActivity extends BaseAc<LanguageBinding> {

    public LanguageAdapter mLanguageAdapter;


    /**
     * The highlighted language name; it starts as the incoming extra, which is null if the caller
     * sent none.
     */
    public String currentLanguage;


    /**
     * Stays null until a row is tapped, so confirming at once returns the original name with a
     * null item.
     */
    public LanCode selectItem;

    @Override
    public int onCreate() {
        return R.layout.activity_language;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        currentLanguage = getIntent().getStringExtra("currentLanguage");
        mDataBinding.ivLanguageBack.setOnClickListener(this);
        mDataBinding.tvLanguageConfirm.setOnClickListener(this);
        mDataBinding.rvLanguage.setLayoutManager(new LinearLayoutManager(mContext));
        mLanguageAdapter = new LanguageAdapter();
        mDataBinding.rvLanguage.setAdapter(mLanguageAdapter);
        // Set before setNewInstance so the rows bound from the new list already compare against
        // the current choice.
        mLanguageAdapter.selectedLanguage = currentLanguage;
        mLanguageAdapter.setNewInstance(TranslateLanguages.getTargetLanguages());
        mLanguageAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        currentLanguage = mLanguageAdapter.getItem(position).getName();
        selectItem = mLanguageAdapter.getItem(position);
        mLanguageAdapter.selectedLanguage = currentLanguage;
        // A full refresh clears the old highlight and draws the new one.
        mLanguageAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLanguageBack:
                finish();//退出当前界面
                break;
            case R.id.tvLanguageConfirm:
                //将选择的语言传回上一个界面
                Intent intent = new Intent();
                intent.putExtra("selectLanguageName", currentLanguage);//当前选择的语言
                intent.putExtra("selectItem", selectItem);//当前选择的语言Item
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }

}
