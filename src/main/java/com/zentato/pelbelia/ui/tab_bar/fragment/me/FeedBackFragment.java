/*
 * Collects a feedback title, a description and up to three photos or a video, then posts the title
 * and description to the server as a multipart form. Picked media live in mDataList, which is
 * handed by reference to both the grid adapter and the drag callback, so all three work on the
 * same items. Each add is followed by an adapter refresh. initData wires the text counters, builds
 * the grid and then its listeners. Tapping the add cell asks for media permissions before opening
 * the album. Dragging an item shows a delete area, whose look changes while the item is over it.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zentato.taotv.R;
import com.zentato.pelbelia.data.source.http.HttpManager;
import com.zentato.pelbelia.data.source.http.ResponseCallback;
import com.zentato.pelbelia.data.source.http.bean.ResultBean;
import com.zentato.pelbelia.databinding.FragmentFeedBackBinding;
import com.zentato.pelbelia.ui.publish.GlideEngine;
import com.zentato.pelbelia.ui.publish.ItemTouchHelperCallback;
import com.zentato.pelbelia.ui.publish.OnNineGridViewListener;
import com.zentato.pelbelia.ui.publish.PhotoPublishAdapter;
import com.zentato.pelbelia.ui.tab_bar.fragment.me.vm.FeedBackViewModel;
import com.zentato.pelbelia.utils.ToastUtils;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

import okhttp3.MultipartBody;

public class FeedBackFragment extends BaseFragment<FragmentFeedBackBinding, FeedBackViewModel> {
    private PhotoPublishAdapter mAdapter;
    /**
     * The same instance goes to ItemTouchHelperCallback and to mAdapter.setData, so any add here
     * must be followed by notifyDataSetChanged for the grid to show it. Being final, it is never
     * null.
     */
    private final ArrayList<Photo> mDataList = new ArrayList<>();
    /**
     * Built in initRecyclerView. onLongClickPic starts drags through it, so it must exist before
     * setListeners runs.
     */
    private ItemTouchHelper mItemTouchHelper;
    private ItemTouchHelperCallback myCallBack;


    private void dealShowSuccess(){
        binding.deleteAreaText.setVisibility(View.GONE);
        binding.llMain.setVisibility(View.GONE);

        // 创建一个 Handler
        Handler handler = new Handler();

        // 延迟 2 秒执行代码
        handler.postDelayed(new Runnable() {
            @Override
            public void run()
            {
            }
        }, 2000);  // 延迟时间为 2000 毫秒，即 2 秒
    }

    /**
     * Must run before setListeners, which registers listeners on mAdapter and myCallBack. The cap
     * of three is read back in addBut to size each album request. The touch callback is attached
     * to picRv before the adapter and its data are set.
     */
    private void initRecyclerView() {
        mAdapter = new PhotoPublishAdapter(getActivity());
        mAdapter.setMaxPic(3);
        myCallBack = new ItemTouchHelperCallback(false, mDataList, binding.scrollView, mAdapter);
        mItemTouchHelper = new ItemTouchHelper(myCallBack);
        mItemTouchHelper.attachToRecyclerView(binding.picRv);
        binding.picRv.setAdapter(mAdapter);
        mAdapter.setData(mDataList);

    }

    /**
     * Sends three form parts: type fixed at "3", then title and desc. The progress dialog shown
     * first is closed in both onError and onSuccess, and each path toasts the message it receives.
     */
    private void publishTextDT(String title,String topic)
    {
        showDialog(getString(R.string.tip_submit));
        MultipartBody.Part bType =  MultipartBody.Part.createFormData("type", String.valueOf(3));
        MultipartBody.Part bTitle =  MultipartBody.Part.createFormData("title", title);
        MultipartBody.Part bDesc =  MultipartBody.Part.createFormData("desc", topic);

        HttpManager.getZentaToService()
                .submitFeedBackForText(bType,bTitle,bDesc)
                .enqueue(new ResponseCallback<ResultBean>() {
                    @Override
                    protected void onError(String code, String message) {
                        dismissDialog();
                        ToastUtils.showShort(message);
                    }

                    @Override
                    protected void onSuccess(ResultBean data) {

                        dismissDialog();
                        ToastUtils.showShort(data.getMsg());
                    }
                });
    }

    @SuppressLint("WrongConstant")
    public void addBut() {
        // Asks for image, video and audio read access together. onGranted acts only when every one
        // is granted, so a partial grant opens no album.
        List<String> permissionList = new ArrayList<>();

        permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
        permissionList.add(Manifest.permission.READ_MEDIA_VIDEO);
        permissionList.add(Manifest.permission.READ_MEDIA_AUDIO);

        XXPermissions.with(getActivity())
                .permission(permissionList)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        if (all) {


                            // Free slots left under the cap. With a cap of 3 and one item already
                            // picked, 3 - 1 gives 2, so the album lets the user choose two more.
                            int canAddPicSize = mAdapter.getMaxPic() - getPicData().size();
                            AlbumBuilder builder = EasyPhotos.createAlbum(getActivity(), false, false, GlideEngine.getInstance()).setFileProviderAuthority("com.zentato.taotv.fileprovider");
                            // Later picks use a plain album limited to the free slots and leave
                            // the add-button state as it was.
                            if (mDataList.size() > 0) {
                                //这里是已经选择过图片或视频，再次进入图库选择时的逻辑

                                builder.setCount(canAddPicSize)
                                        .start(new SelectCallback() {
                                            @Override
                                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                mDataList.addAll(photos);
                                                mAdapter.notifyDataSetChanged();
                                            }
                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            } else { //这里是单独选择视频或者图片的情形

                                // The first pick uses the mixed selector, passing 1 and
                                // canAddPicSize as its limits, and then decides from the result
                                // whether the add cell stays.
                                builder.complexSelector(true, 1, canAddPicSize)
                                        .start(new SelectCallback() {
                                            @Override
                                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                // Each non-null result resets the add button, so the
                                                // last one wins: a video hides the add cell, a
                                                // picture shows it.
                                                for (int i = 0; i < photos.size(); i++) {
                                                    Photo photo = photos.get(i);
                                                    if (photo != null) {
                                                        if (photo.type.startsWith("video")) {
                                                            mAdapter.setNeedAddBtn(false);
                                                        } else {
                                                            mAdapter.setNeedAddBtn(true);
                                                        }
                                                    }
                                                }
                                                mDataList.addAll(photos);
                                                mAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        ToastUtils.showShort(getActivity().getString(R.string.toast_permissions_media));
                    }
                });





    }

    /**
     * Both fields must be non-empty. A field holding only spaces still passes, since the check is
     * equals("") with no trimming. The text is read again when passed to publishTextDT.
     */
    public void dealBtnCommit()
    {
        String title = binding.etTopicTitle.getText().toString();
        String topic = binding.etDesc.getText().toString();
        if (title.equals("") || topic.equals("") )
        {
            ToastUtils.showShort(getString(R.string.submit_tip));
        }
        else
        {
            publishTextDT(binding.etTopicTitle.getText().toString(),binding.etDesc.getText().toString());
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_feed_back;
    }

    @Override
    public int initVariableId() {
        return 9;

    }

    @Override
    public void initData() {
        super.initData();

        AppCompatActivity appCompatActivity = ((AppCompatActivity) getActivity());

        // The toolbar becomes the action bar before the view model configures it in initToolbar.
        // The activity is cast to AppCompatActivity, so the host must be one.
        appCompatActivity.setSupportActionBar(binding.toolbar.toolbar);
        viewModel.setActivity(((AppCompatActivity) getActivity()));

        viewModel.initToolbar();

        ImmersionBar.with((AppCompatActivity) getActivity())
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)   //反色字体，默认白色
                .init();

        binding.etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length over 120, e.g. 35 characters gives "35/120". The number
                // is only displayed; no limit is enforced here.
                String content = binding.etDesc.length()+"/120";
                binding.tvDescCount.setText(content);
            }
        });

        binding.etTopicTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same counter for the title over 20, e.g. 7 characters gives "7/20".
                String content = binding.etTopicTitle.length()+"/20";
                binding.tvTopicCount.setText(content);
            }
        });

        initRecyclerView();

        setListeners();
        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dealBtnCommit();
            }
        });
    }



    @Override
    public void initParam() {
        super.initParam();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public List<Photo> getPicData() {

        if (mDataList == null) {
            return new ArrayList<>();
        }

        return mDataList;
    }

    protected void setListeners() {
        mAdapter.setOnNineGridViewListener(new OnNineGridViewListener() {
            @Override
            public void onAddPic(int pos) {

                // Tapping the add cell runs the permission request and album flow in addBut.
                addBut();

            }

            @Override
            public void onDeletePic(Photo photo, int pos) {
            }

            @Override
            public void onClickPic(Photo photo, int pos, ImageView imageView) {
                ArrayList<String> imgList;

                // Videos read their pixel size and rotation from the file's metadata; images open
                // in the photo viewer instead.
                if (photo.type.startsWith("video")) {

                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(getActivity(), photo.uri);

                    int[] location = new int[2]; //获取自定义控件的坐标
                    imageView.getLocationOnScreen(location);

                    Bundle mBundle = new Bundle();
                    mBundle.putParcelable("videourl", photo.uri);
                    String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    try {
                        // The retriever is released once the three values are read. release()
                        // declares IOException, hence the catch.
                        retriever.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The bundle records the thumbnail's screen position from getLocationOnScreen
                    // and its size, next to the media's own dimensions.
                    mBundle.putInt("left", location[0]);
                    mBundle.putInt("top", location[1]);
                    mBundle.putInt("height", imageView.getHeight());
                    mBundle.putInt("width", imageView.getWidth());
                    // extractMetadata returns null when a key is missing, and Integer.valueOf then
                    // throws NumberFormatException.
                    mBundle.putInt("mediaWidth", Integer.valueOf(width));
                    mBundle.putInt("mediaHeight", Integer.valueOf(height));
                    mBundle.putInt("rotateAngle", Integer.valueOf(rotation));
                    mBundle.putString("videoDesc", "");

                } else {
                    // The viewer gets the paths of every item in list order, so pos opens the
                    // tapped item. The grid serves as the image container, and Glide loads each
                    // page.
                    imgList = new ArrayList<String>();
                    for (Photo temp : getPicData()) {
                        imgList.add(temp.path);
                    }

                    PhotoViewer.INSTANCE.setData(imgList)
                            .setCurrentPage(pos)
                            .setImgContainer(binding.picRv)
                            .setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                                @Override
                                public void show(ImageView iv, String url) {
                                    Glide.with(getActivity()).load(url).into(iv);
                                }

                            })
                            .start((AppCompatActivity) getActivity());
                }
            }

            @Override
            public void onLongClickPic(RecyclerView.ViewHolder holder, Photo photo, int pos) {
                // A drag starts only for media cells. The slot at index mDataList.size(), one past
                // the last item, is never dragged.
                if (holder.getLayoutPosition() != mDataList.size()) {

                    mItemTouchHelper.startDrag(holder);
                }
            }

            @Override
            public void onDisplayImg(Context context, Photo photo, ImageView imageView) {


                // Loads from the item's uri with no disk caching and center-crops into the cell.
                Glide.with(context)
                        .load(photo.uri)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop()
                        .into(imageView);
            }


        });

        myCallBack.setDragListener(new ItemTouchHelperCallback.DragListener() {
            @Override
            public void deleteState(boolean delete) {
                // Alpha 0.9 with the release text while the dragged item is over the delete area;
                // alpha 0.6 with the drag hint otherwise.
                if (delete) {
                    binding.deleteAreaView.setAlpha(0.9f);
                    binding.deleteAreaText.setText(getString(R.string.loosen_delete_pic));
                } else {
                    binding.deleteAreaView.setAlpha(0.6f);
                    binding.deleteAreaText.setText(R.string.drag_delete_pic);
                }
            }

            @Override
            public void dragState(boolean start) {
                // The delete area is visible only for the duration of a drag.
                if (start) {
                    binding.deleteAreaView.setVisibility(View.VISIBLE);
                } else {
                    binding.deleteAreaView.setVisibility(View.GONE);
                }
            }

            @Override
            public void deleteOk() {
                // Once the last item is gone the add cell is restored, since picking a video may
                // have hidden it.
                if (mDataList.size()==0){
                    mAdapter.setNeedAddBtn(true);
                }
            }

            @Override
            public void clearView() {
            }
        });
    }
}
