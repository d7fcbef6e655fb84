/*
 * Shows a bitmap and its text, both handed over through static fields set before launch. The text
 * can be copied to the clipboard or, when not blank, passed to TranslateActivity through its
 * static field. Re-shoot and back both just close the screen.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ClipboardUtils;

import cbna.doao.doai.R;

import flc.ast.databinding.ActivityProofreadBinding;
import ui.font.FontHelper;

import flc.ast.BaseAc;

import stark.common.basic.utils.BitmapUtil;

public class ProofreadActivity extends BaseAc<ActivityProofreadBinding> {

    /**
     * Set by the caller before launch; this screen recycles it and clears the field in onDestroy.
     */
    public static Bitmap proofreadBitmap;
    public static String proofreadContent;

    @Override
    public int onCreate() {
        return R.layout.activity_proofread;
    }

    @Override
    public void initData() {
        FontHelper.applyLightFont(mDataBinding.proofreadText);
        mDataBinding.proofreadImage.setImageBitmap(proofreadBitmap);
        mDataBinding.proofreadText.setText(proofreadContent);
    }

    @Override
    public void initView() {
        mDataBinding.ivProofreadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivProofreadCopy.setOnClickListener(this);
        mDataBinding.ivProofreadReShoot.setOnClickListener(this);
        mDataBinding.ivProofreadTransfer.setOnClickListener(this);
    }

    /**
     * Back and re-shoot both close the screen; other ids go to the base handler.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivProofreadBack:
            case R.id.ivProofreadReShoot:
                onBackPressed();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycling and then nulling stops a later reader from getting a recycled bitmap.
        BitmapUtil.recycle(proofreadBitmap);
        proofreadBitmap = null;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivProofreadCopy:
                ClipboardUtils.copyText(mDataBinding.proofreadText.getText().toString());
                Toast.makeText(mContext, getString(R.string.have_copy), Toast.LENGTH_SHORT).show();
                break;
            case R.id.ivProofreadTransfer:
                // The trimmed check rejects text that is only whitespace, but the untrimmed text
                // is what gets passed on.
                if (!mDataBinding.proofreadText.getText().toString().trim().equals("")) {
                    TranslateActivity.translateContent = mDataBinding.proofreadText.getText().toString();
                    startActivity(new Intent(mContext, TranslateActivity.class));
                } else {
                    Toast.makeText(mContext, "当前提取文字内容为空,请重新进行拍摄", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
