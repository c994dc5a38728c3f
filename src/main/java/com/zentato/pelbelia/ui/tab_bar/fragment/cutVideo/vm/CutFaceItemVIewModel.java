/*
 * Presents one saved face in a list owned by CutFaceViewModel, building its image URL, name, email
 * and formatted creation time from a FaceEntity. The selection lives in SPUtils under keys ending
 * in the selected device type and the user id. addFace writes the id, avatar URL and selected flag
 * there and then closes the parent. The constructor rewrites the stored avatar URL when this item
 * is the selected face and its URL has changed.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm;

import android.util.Log;

import androidx.databinding.ObservableField;

import com.zentato.pelbelia.data.source.local.LocalDataSourceImpl;
import com.zentato.pelbelia.entity.FaceEntity;
import com.zentato.pelbelia.entity.UserEntity;
import com.zentato.pelbelia.utils.DeviceTypeManager;
import com.zentato.pelbelia.utils.OkHttpHelper;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.utils.SPUtils;

public class CutFaceItemVIewModel extends ItemViewModel<CutFaceViewModel> {

    public ObservableField<FaceEntity> faceEntity = new ObservableField<>();

    public ObservableField<String> name = new ObservableField<>();

    public ObservableField<String> email = new ObservableField<>();

    public ObservableField<String> imageUrl = new ObservableField<>();

    public ObservableField<String> timeText = new ObservableField<>();

    public CutFaceItemVIewModel(CutFaceViewModel viewModel, FaceEntity faceEntity) {
        super(viewModel);
        this.faceEntity.set(faceEntity);
        // The face path is URL-encoded as a query value, and createTime is appended as t, so a new
        // createTime gives the same path a different URL.
        this.imageUrl.set(OkHttpHelper.getPrefix() + "/api/nas/image?path=" + URLEncoder.encode(faceEntity.getFace()) + "&t=" + faceEntity.getCreateTime());
        this.name.set(faceEntity.getName());
        this.email.set(faceEntity.getEmail());
        Log.i("CutFaceItemVIewModel", (OkHttpHelper.getPrefix() +
                "/api/nas/image?path=" + faceEntity.getFace()));
        
        // 格式化时间
        this.timeText.set(formatTime(faceEntity.getCreateTime()));

        // 判断是否为当前选中的模型
        String checkTypeKey = String.valueOf(DeviceTypeManager.getSelectedType()) + "_" + getUserId();
        // The key suffix is the type, an underscore and the user id; for example, type 2 with no
        // stored user gives 2_0.
        String selectFaceId = SPUtils.getInstance().getString("temp_face_id_" + checkTypeKey, "");
        String selectFaceUrl = SPUtils.getInstance().getString("temp_face_avatar_" + checkTypeKey, "");
        boolean selected = SPUtils.getInstance().getBoolean("temp_face_selected_" + checkTypeKey, false);
        // The avatar is rewritten only when this item is the selected face and its current URL
        // differs from the stored one, which keeps the saved picture matching the URL built above.
        if (!imageUrl.get().equals(selectFaceUrl) && selected && faceEntity.getId().equals(selectFaceId)) {
            SPUtils.getInstance().put("temp_face_avatar_" + checkTypeKey, imageUrl.get());
        }
    }

    /**
     * 格式化时间戳为日期字符串
     */
    private String formatTime(long timestamp) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            // createTime is treated as seconds and multiplied by 1000 to get the milliseconds Date
            // expects; any exception yields an empty string.
            Date date = new Date(timestamp * 1000);
            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取当前用户ID
     */
    private String getUserId() {
        UserEntity userInfo =
                LocalDataSourceImpl.getInstance().getUserInfo();
        if (userInfo != null) {
            return String.valueOf(userInfo.getId());
        }
        // With no stored user the id falls back to "0", so all logged-out selections share one key
        // set per type.
        return "0";
    }

    /**
     * 添加模型
     */
    public void addFace() {
        String typeKey = DeviceTypeManager.getSelectedType() + "_" + getUserId();
        // The three writes use the same key suffix the constructor reads, so an item built later
        // for this face will match the selection.
        SPUtils.getInstance().put("temp_face_id_" + typeKey, faceEntity.get().getId());
        SPUtils.getInstance().put("temp_face_avatar_" + typeKey, imageUrl.get());
        SPUtils.getInstance().put("temp_face_selected_" + typeKey, true);
        // The parent view model ends the screen once the choice is saved.
        viewModel.finish();
    }

    /**
     * 删除模型
     */
    public void deleteFace() {
        // Removal is handed to the parent along with the entity, since this item holds no list
        // itself.
        viewModel.deleteItem(faceEntity.get());
    }
}
