/*
 * Shows the text in the static translateContent and its translation into currentLan. The
 * translation comes from TranslateManager, with the source language detected automatically.
 * Choosing another target in LanguageActivity returns through onActivityResult, which updates
 * currentLan and reruns initData. That rerun sets the text again, shows the loading dialog and
 * issues a new translation request.
 */
package flc.ast.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import cbna.doao.doai.R;

import com.blankj.utilcode.util.ClipboardUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityTranslateBinding;

import stark.common.basic.retrofit.IReqRetCallback;
import sdk.common.translate.TranslateManager;

import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;

public class TranslateActivity extends BaseAc<ActivityTranslateBinding> {

    /**
     * The target language is English until LanguageActivity returns a non-null choice.
     */
    public LanCode currentLan = LanCode.EN;
    public Handler handler = new Handler();
    public static String translateContent;


    @Override
    public int onCreate() {
        return R.layout.activity_translate;
    }

    @Override
    public void initData() {
        mDataBinding.tvContent.setText(translateContent);
        showDialog(getString(R.string.translating));
        startTranslate(currentLan);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.tvCopy.setOnClickListener(this);
        mDataBinding.ivLanguageSelector.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void startTranslate(LanCode lanCode) {
        // The callback dismisses the dialog shown by initData whether or not the translation
        // succeeded. A null ret shows msg instead of a result.
        TranslateManager.getInstance().translate(null, translateContent, LanCode.AUTO, lanCode, new IReqRetCallback<TranslateRet>() {
            @Override
            public void onResult(boolean success, String msg, TranslateRet ret) {
                dismissDialog();
                if (ret != null) {
                    mDataBinding.tvResult.setText(ret.getResult());
                } else {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvCopy) {
            mDataBinding.copyLayout.setVisibility(View.GONE);
            mDataBinding.copyingView.setVisibility(View.VISIBLE);
            // The copy runs after a 1000 ms delay, while copyingView replaces copyLayout. It
            // copies whatever tvResult shows at that moment.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDataBinding.copyLayout.setVisibility(View.VISIBLE);
                    mDataBinding.copyingView.setVisibility(View.GONE);
                    ClipboardUtils.copyText(mDataBinding.tvResult.getText().toString());//复制
                }
            }, 1000);
        } else if (v.getId() == R.id.ivLanguageSelector) {
            Intent intent = new Intent(mContext, LanguageActivity.class);
            intent.putExtra("currentLanguage", mDataBinding.tvLanguage.getText().toString());
            // Request code 200 pairs this launch with the check in onActivityResult.
            startActivityForResult(intent, 200);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 200) {
                String languageType = data.getStringExtra("selectLanguageName");//语言名字
                LanCode currentLanguage = (LanCode) data.getSerializableExtra("selectItem");
                mDataBinding.tvLanguage.setText(languageType);
                // A missing "selectItem" keeps the previous language, while the label still shows
                // the returned name.
                if (currentLanguage != null) {
                    currentLan = currentLanguage;
                }
                // Rerunning initData shows the dialog again and translates translateContent with
                // the new currentLan.
                initData();
            }
        }
    }
}
