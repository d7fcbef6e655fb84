/*
 * Shows the files kept in an "XXDPaint" folder under the app's internal files directory as a
 * two-column grid, newest first, and lets the user open, rename or delete each one. initData
 * rebuilds mFileBeanList from the folder and hands it to the adapter. It runs again when the
 * fragment is shown and after each rename or delete. A click stores its position in
 * mCurrentPosition, and the edit and rename dialogs later act on the item at that position, so the
 * list must keep its order between the click and the action.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import cbna.doao.doai.R;

import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.RecordAdapter;
import app.model.PaintFileItem;
import app.main.databinding.FragmentRecordBinding;

import flc.ast.activity.RecordDetailActivity;

import java.io.File;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.view.StkEditText;

public class RecordFragment extends BaseNoModelFragment<FragmentRecordBinding> {

    /**
     * Files of the folder, sorted newest first; mCurrentPosition indexes this list and the
     * adapter's items alike.
     */
    public List<PaintFileItem> mFileBeanList;
    public int mCurrentPosition;
    public RecordAdapter recordAdapter;
    public Dialog mDialogEdit;
    public Dialog mDialogRename;
    public StkEditText etNewName;

    @Override
    public void initView() {
        mCurrentPosition = 0;
        mFileBeanList = new ArrayList<>();
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recordAdapter = new RecordAdapter();
        mDataBinding.recyclerView.setAdapter(recordAdapter);
        // Only taps on the ivRecordMore icon are reported as child clicks; both the item and child
        // listeners are this fragment.
        recordAdapter.addChildClickViewIds(R.id.ivRecordMore);
        recordAdapter.setOnItemChildClickListener(this);
        recordAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Cleared first so each reload starts empty, which also leaves it empty when the folder
        // cannot be created.
        mFileBeanList.clear();
        if (FileUtils.createOrExistsDir(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/XXDPaint"))) {
            List<File> list = FileUtils.listFilesInDir(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/XXDPaint"));
            // An empty folder shows the empty view instead of the grid, but the sort and adapter
            // update below still run on the empty list.
            if (list.size() == 0) {
                mDataBinding.emptyView.setVisibility(View.VISIBLE);
                mDataBinding.recyclerView.setVisibility(View.GONE);
            } else {
                mDataBinding.emptyView.setVisibility(View.GONE);
                mDataBinding.recyclerView.setVisibility(View.VISIBLE);
                for (File file : list) {
                    mFileBeanList.add(new PaintFileItem(file, false));
                }
            }
            // Sorted before handing the list to the adapter, so grid positions match the sorted
            // order used by mCurrentPosition.
            getSortShotBefore(mFileBeanList);
            recordAdapter.setNewInstance(mFileBeanList);
            recordAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_record;
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads whenever the fragment becomes visible again, so files changed from other screens
        // show up.
        if (!hidden) {
            initData();
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Saved for the dialogs, which act on this position after the click handler has returned.
        mCurrentPosition = position;
        if (view.getId() == R.id.ivRecordMore) {
            showEditDialog();
        } else {
            // The path reaches the detail screen through a static field set before the activity
            // starts, since the Intent carries no extras.
            RecordDetailActivity.sPhotoPath = recordAdapter.getItem(position).file.getPath();
            startActivity(new Intent(mContext, RecordDetailActivity.class));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivRenameCancel:
                mDialogRename.dismiss();
                break;
            case R.id.ivRenameConfirm:
                //通过循环判断是否已经有该文件了
                boolean hasSameName = false;
                for (PaintFileItem fileBean : mFileBeanList) {
                    // Compares against the typed name plus ".png", the extension every rename
                    // adds; for example typing "cat" clashes with an existing "cat.png".
                    if (fileBean.file.getName().equals(etNewName.getText().toString() + ".png")) {
                        hasSameName = true;
                        break;
                    }
                }
                if (!TextUtils.isEmpty(etNewName.getText().toString())) {
                    if (hasSameName) {
                        Toast.makeText(mContext, "已经有该文件了，请换一个名称", Toast.LENGTH_SHORT).show();
                    } else {
                        boolean result = false;
                        String newFileName = etNewName.getText().toString() + ".png";
                        // Looks the file up again by path, so a file that has vanished fails the
                        // exists check below instead of being renamed.
                        File srcFile = FileUtils.getFileByPath(mFileBeanList.get(mCurrentPosition).file.getPath());
                        if (srcFile != null && srcFile.exists() && !StringUtils.isSpace(newFileName)) {
                            if (!newFileName.equals(srcFile.getName())) {
                                File newFile = new File(srcFile.getParent() + File.separator + newFileName);
                                // Fails when a file with the target name already exists on disk,
                                // even one not in the list, or when renameTo returns false.
                                result = !newFile.exists() && srcFile.renameTo(newFile);
                            } else {
                                // the name is unchanged, which counts as a successful rename
                                result = true;
                            }
                        }
                        // The dialog closes and the list reloads whatever the result, so the grid
                        // always shows the names now on disk.
                        mDialogRename.dismiss();
                        initData();
                        if (result) {
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setGravity(Gravity.CENTER, 0, 0);
                            toastUtils.show("重命名成功!");
                        } else {
                            Toast.makeText(mContext, "重命名失败，该格式不支持重命名", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(mContext, "请先输入新名称", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tvEditCancel:
                mDialogEdit.dismiss();
                break;
            case R.id.tvEditRename:
                mDialogEdit.dismiss();
                showRenameDialog();
                break;
            case R.id.tvEditDelete:
                mDialogEdit.dismiss();
                // Deletes the adapter item at the saved position, then reloads so it drops out of
                // the grid.
                FileUtils.delete(recordAdapter.getItem(mCurrentPosition).file);
                initData();
                break;
        }
        // Passed on to the base class after handling, including for clicks this switch does not
        // match.
        super.onClick(v);
    }

    /**
     * Sorts in place, newest last-modified first. Each time is formatted to whole seconds and
     * parsed back, so two files changed within the same second compare equal. Example: A at
     * 10:00:05 and B at 10:00:03; compare(A, B) finds A neither before nor equal to B, returns -1,
     * so A comes first.
     */
    private void getSortShotBefore(List<PaintFileItem> list) {
        Collections.sort(list, new Comparator<PaintFileItem>() {
            @Override
            public int compare(PaintFileItem fileBean1, PaintFileItem fileBean2) {
                Date date1 = stringToDate(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss").format(FileUtils.getFileLastModified(fileBean1.file)), "yyyy-MM-dd HH:mm:ss");
                Date date2 = stringToDate(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss").format(FileUtils.getFileLastModified(fileBean2.file)), "yyyy-MM-dd HH:mm:ss");
                return date1.before(date2) ? 1 : (date1.equals(date2) ? 0 : -1);
            }
        });
    }

    /**
     * Builds a new bottom-aligned dialog on each call, 85% of the screen width, e.g. 918 px on a
     * 1080 px wide screen; its three buttons route to onClick.
     */
    private void showEditDialog() {
        mDialogEdit = new Dialog(mContext, R.style.DialogShow);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_file, null);
        TextView tvEditRename = inflate.findViewById(R.id.tvEditRename);
        TextView tvEditCancel = inflate.findViewById(R.id.tvEditCancel);
        TextView tvEditDelete = inflate.findViewById(R.id.tvEditDelete);
        tvEditRename.setOnClickListener(this);
        tvEditDelete.setOnClickListener(this);
        tvEditCancel.setOnClickListener(this);
        mDialogEdit.setContentView(inflate);
        Window window = mDialogEdit.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.85);
        window.setAttributes(params);
        mDialogEdit.show();
    }

    /**
     * Built like the edit dialog but centered and 75% wide, e.g. 810 px of 1080; etNewName is
     * replaced with this dialog's input field, which the confirm branch of onClick reads.
     */
    private void showRenameDialog() {
        mDialogRename = new Dialog(mContext, R.style.DialogShow);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_file, null);
        TextView ivRenameCancel = inflate.findViewById(R.id.ivRenameCancel);
        TextView ivRenameConfirm = inflate.findViewById(R.id.ivRenameConfirm);
        etNewName = inflate.findViewById(R.id.etInputName);
        ivRenameConfirm.setOnClickListener(this);
        ivRenameCancel.setOnClickListener(this);
        mDialogRename.setContentView(inflate);
        Window window = mDialogRename.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.75);
        window.setAttributes(params);
        mDialogRename.show();

    }

    /**
     * Parses with a ParsePosition, so text that does not match the pattern yields null rather than
     * throwing; a new formatter per call keeps SimpleDateFormat instances from being shared.
     */
    public static Date stringToDate(String time, String pattern) {
        ParsePosition pos = new ParsePosition(0);
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.parse(time, pos);
    }
}
