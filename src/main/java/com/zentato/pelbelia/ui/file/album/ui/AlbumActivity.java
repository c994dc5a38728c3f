/*
 * Album screen that reads a type extra to decide whether pull-to-refresh and load-more are
 * enabled, and sends search text to the view model's filter. It reacts to view-model events by
 * ending refresh and load-more, by switching load-more on or off, and by saving and restoring the
 * list's scroll offset around a loading phase. It also swaps the task icon into a rotating state
 * while the upload manager reports transfers in progress. initParam reads type from the intent,
 * and initData then uses it.
 */
package com.zentato.pelbelia.ui.file.album.ui;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.ActivityAlbumBinding;
import com.zentato.pelbelia.ui.file.album.viewmodel.AlbumViewModel;
import com.zentato.pelbelia.utils.AnimationUtils;
import com.pelbelia.app.upload.UploadManager;

import me.goldze.mvvmhabit.base.BaseActivity;

public class AlbumActivity extends BaseActivity<ActivityAlbumBinding, AlbumViewModel> {

    /**
     * Vertical pixel offset recorded when loading starts and replayed as a scroll when it ends.
     */
    int scrollPosition = 0;
    /**
     * 0 turns off refresh and load-more; any other value turns both on.
     */
    private int type = 0;
    private ObjectAnimator rotateAnimator;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the idle task icon, as the upload observer does when transfers stop.
        AnimationUtils.stopRotateAnimation(binding.imageView7,rotateAnimator,R.mipmap.task);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_album;
    }

    @Override
    public void initData() {
        super.initData();
        // Pads the root's bottom by the navigation bar inset and keeps the other padding; the
        // insets are returned for further dispatch.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root), (v, insets) -> {
            Insets sysBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(),
                    v.getPaddingRight(), sysBar.bottom);
            return insets;
        });
        viewModel.setActivity(AlbumActivity.this, type);
        // In the enabled case, a later hasMoreEvent can still switch load-more off.
        if(type == 0){
            binding.refreshLayout.setEnableRefresh(false);
            binding.refreshLayout.setEnableLoadmore(false);
        }else{
            binding.refreshLayout.setEnableRefresh(true);
            binding.refreshLayout.setEnableLoadmore(true);
        }
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change re-filters with the whole current text, not just the edited range.
                viewModel.filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int mOffset = recyclerView.computeVerticalScrollOffset();
                int mScrollY = recyclerView.computeVerticalScrollRange();
            }
        });

    }

    @Override
    public void initParam() {
        super.initParam();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();

        //intent参数
        Bundle bundle = getIntent().getExtras();
        // Falls back to 0 when the extra is absent.
        type = bundle.getInt("type", 0);
    }

    @Override
    public int initVariableId() {
        return 9;
    }



    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //触发停止刷新
        viewModel.uiChangeObservable.refreshCompleteEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.finishRefreshing();

                // Posted so the zero-distance scroll runs in a later pass of the message queue,
                // after the current callback returns.
                binding.recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.recyclerView.smoothScrollBy(0, 0);
                    }
                });
            }
        });

        viewModel.uiChangeObservable.loadCompleteEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.finishLoadmore();
            }
        });

        viewModel.uiChangeObservable.hasMoreEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                // false disables load-more; true turns it back on.
                if(b == false){
                    binding.refreshLayout.setEnableLoadmore(false);
                }else{
                    binding.refreshLayout.setEnableLoadmore(true);
                }
            }
        });

        //保存或恢复位置
        viewModel.uiChangeObservable.loadingEvent.observe(this, b-> {
            if(b) {
                scrollPosition = binding.recyclerView.computeVerticalScrollOffset();
                Log.i("AlbumViewModel", "save position=" + scrollPosition);
            }else{
                Log.i("AlbumViewModel", "set position=" + scrollPosition);
                // smoothScrollBy moves relative to the current position; after a reload that
                // resets the list to the top, a saved 600 brings it back to offset 600.
                binding.recyclerView.post(()->{
                    binding.recyclerView.smoothScrollBy(0, scrollPosition);
                });
            }
        });

        // Keeps the animator returned on start so the stop branch and onDestroy can pass it back.
        UploadManager.getInstance(this).getUploadingOrDownloadingState().observe(this,b->{
            if(b){
                rotateAnimator = AnimationUtils.startRotateAnimation(binding.imageView7,R.mipmap.task_queue);
            }else{
                AnimationUtils.stopRotateAnimation(binding.imageView7,rotateAnimator,R.mipmap.task);
            }
        });
    }
}
