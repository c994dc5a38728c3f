package com.zentato.pelbelia.ui.file.activity;

import android.os.Bundle;

import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.ActivityFileBinding;
import com.zentato.pelbelia.ui.file.album.ui.AlbumActivity;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Phone backup (home "backup"): what backing up to the device gives, then "start" opens the phone
 * album (AlbumActivity type 0), where pictures and videos are picked and uploaded.
 */
public class FileActivity extends BaseActivity<ActivityFileBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_file;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        binding.btnStartBackup.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            startActivity(AlbumActivity.class, bundle);
        });
    }
}
