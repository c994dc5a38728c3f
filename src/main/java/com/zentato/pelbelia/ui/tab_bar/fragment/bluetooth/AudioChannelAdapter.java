/*
 * Adapter that shows one row per channel matrix of a YstreamerModeEntity, each with an icon and
 * name, USB and codec faders, two dBFS meters and a volume-link toggle. setData takes the matrix
 * list and sorts it in place, by the order saved under "audio_channel_order" or else by the fixed
 * channelInfos order. Dragging a row by its handle moves it in that same list, and the new order
 * is written back when the drag ends. setDbfsData refreshes only the meters through a payload
 * rebind. Fader releases are reported through OnVolumeChangedListener and status-icon taps through
 * OnChannelStatusClickListener.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.YstreamerDbfsModeEntity;
import com.zentato.pelbelia.entity.YstreamerModeEntity;
import com.zentato.pelbelia.utils.ToastUtils;
import com.zentato.pelbelia.widget.AudioDbfsMeterView;
import com.zentato.pelbelia.widget.AudioFaderSliderView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * 音频通道RecyclerView适配器
 */
public class AudioChannelAdapter extends RecyclerView.Adapter<AudioChannelAdapter.ChannelViewHolder> {
    
    public static final String logTag = "AudioChannelAdapter";
    /**
     * Row order; an adapter position is an index into this list, and drags and sorts reorder it in
     * place.
     */
    private List<YstreamerModeEntity.ChannelMatrix> matrices = new ArrayList<>();
    private List<YstreamerDbfsModeEntity.StatusDTO> dbfsStatuses = new ArrayList<>();
    private YstreamerModeEntity data = new YstreamerModeEntity();

    /**
     * Latest level status keyed by channel id, so meters still find their data after rows are
     * reordered; when two statuses share an id, the later one in the list wins.
     */
    private final Map<Integer, YstreamerDbfsModeEntity.StatusDTO> dbfsByChannel = new HashMap<>();
    
    // 通道信息映射：麦克风、XLR、TRS、TRRS、蓝牙、UAC1~2、HDMI1~2、卡带
    private static final List<ChannelInfo> channelInfos = Arrays.asList(
        new ChannelInfo(9, R.mipmap.y_table_mic, R.string.channel_mic),           // 麦克风
        new ChannelInfo(0, R.mipmap.y_table_xlr, R.string.channel_xlr),           // XLR
        new ChannelInfo(1, R.mipmap.y_table_trs, R.string.channel_trs),           // TRS
        new ChannelInfo(2, R.mipmap.y_table_trrs, R.string.channel_trrs),         // TRRS
        new ChannelInfo(3, R.mipmap.y_table_bluetooth, R.string.channel_bluetooth), // 蓝牙
        new ChannelInfo(4, R.mipmap.y_table_uac_one, R.string.channel_uac1),      // UAC1
        new ChannelInfo(5, R.mipmap.y_table_uac_two, R.string.channel_uac2),      // UAC2
        new ChannelInfo(6, R.mipmap.y_table_hdmi_one, R.string.channel_hdmi1),    // HDMI1
        new ChannelInfo(7, R.mipmap.y_table_hdmi_two, R.string.channel_hdmi2),    // HDMI2
        new ChannelInfo(8, R.mipmap.y_table_clip, R.string.channel_clip)          // 卡带
    );
    
    /**
     * 应用已保存的通道顺序
     */
    private void applySavedOrder() {
        // The value is a comma-separated list of channel ids written by saveChannelOrder, for
        // example "9,0,3"; an empty value means no order was saved yet, so the fixed default order
        // is used.
        String savedOrder = SPUtils.getInstance().getString("audio_channel_order", "");
        if (savedOrder.isEmpty()) {
            sortChannelsByChannelList();
            return;
        }
        
        String[] channelIds = savedOrder.split(",");
        List<Integer> orderList = new ArrayList<>();
        for (String idStr : channelIds) {
            try {
                // Tokens are trimmed, and any that are not integers are dropped, so "9, x,3"
                // yields [9, 3].
                orderList.add(Integer.parseInt(idStr.trim()));
            } catch (NumberFormatException e) {
                // 忽略无效的ID
            }
        }
        
        // Ids missing from the saved list get Integer.MAX_VALUE and go to the end; List.sort is
        // stable, so they keep their incoming relative order. Example: saved "3,9" with ids [0, 9,
        // 3] gives [3, 9, 0]. Indexes are never negative, so the subtraction cannot overflow.
        matrices.sort((a, b) -> {
            int aIndex = orderList.indexOf(a.getChannelId());
            int bIndex = orderList.indexOf(b.getChannelId());
            
            if (aIndex == -1) aIndex = Integer.MAX_VALUE;
            if (bIndex == -1) bIndex = Integer.MAX_VALUE;
            
            return aIndex - bIndex;
        });
    }
    
    /**
     * Fixed mapping from a channel id to its icon and name resources.
     */
    private static class ChannelInfo {
        final int channelId;
        final int iconRes;
        final int nameRes;
        
        ChannelInfo(int channelId, int iconRes, int nameRes) {
            this.channelId = channelId;
            this.iconRes = iconRes;
            this.nameRes = nameRes;
        }
    }

    @Override
    public int getItemCount() {
        Log.e(logTag, "count=" +matrices.size());
        return matrices.size();
    }
    /**
     * data must be non-null; a null matrix list becomes an empty list. The saved order is applied
     * before the full refresh so the first bind already shows the sorted rows.
     */
    public void setData(YstreamerModeEntity data) {
        this.data = data;
        this.matrices = data.getMatrix() != null ? data.getMatrix() : new ArrayList<>();
        applySavedOrder();
        notifyDataSetChanged();
    }
    public YstreamerModeEntity getData() {
        return data;
    }

    /**
     * A null argument is ignored. A status list that is non-null but empty clears the map, and
     * bindDbfs then leaves each meter at its last value. All rows are notified with the
     * "payload_dbfs" payload, so only the meters are redrawn.
     */
    public void setDbfsData(YstreamerDbfsModeEntity data) {
        if (data != null) {
            this.dbfsStatuses = data.getStatus();
            dbfsByChannel.clear();
            if (data.getStatus() != null) {
                for (YstreamerDbfsModeEntity.StatusDTO statusDTO : data.getStatus()) {
                    dbfsByChannel.put(statusDTO.getChannel_id(), statusDTO);
                }
            }
            int count = getItemCount();
            if (count > 0) {
                notifyItemRangeChanged(0, count, "payload_dbfs");
            }
        }
    }

    /**
     * Looks the status up by channel id, not by position. A missing status or mixer leaves the
     * meter untouched.
     */
    private void bindDbfs(ChannelViewHolder holder, int position) {
        YstreamerModeEntity.ChannelMatrix matrix = matrices.get(position);
        int channelId = matrix.getChannelId();
        YstreamerDbfsModeEntity.StatusDTO statusDTO = dbfsByChannel.get(channelId);
        if (statusDTO != null) {
            if (statusDTO.getStream_mixer() != null) {
                holder.usbMeter.setDbfsValue(statusDTO.getStream_mixer().getDbfs());
            }
            if (statusDTO.getMonitor_mixer() != null) {
                holder.codecMeter.setDbfsValue(statusDTO.getMonitor_mixer().getDbfs());
            }
        }
    }
    public void setOnChannelStatusClickListener(OnChannelStatusClickListener listener) {
        this.statusClickListener = listener;
    }

    public void setOnVolumeChangedListener(OnVolumeChangedListener listener) {
        this.volumeListener = listener;
    }
    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_audio_channel, parent, false);
        return new ChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position, @NonNull List<Object> payloads) {
        // When the meter payload is present, only the meters are updated; an empty payload list or
        // any other payload falls through to the full bind.
        if (!payloads.isEmpty() && payloads.contains("payload_dbfs")) {
            bindDbfs(holder, position);
            return;
        }
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        Log.e(logTag, "bind position=" +position);
        YstreamerModeEntity.ChannelMatrix matrix = matrices.get(position);
        int channelId = matrix.getChannelId();
        // mode and channelId are captured here and passed to both listeners, so a row reports the
        // mode as it was at its last full bind.
        int mode = data.getMode();
        
        bindDbfs(holder, position);
        // 设置拖拽手柄点击与触摸
        holder.dragHandle.setOnClickListener(v -> ToastUtils.showShort("长按拖拽排序"));
        // Long-press dragging is disabled in the callback, so a drag starts on touch-down on the
        // handle. Returning false lets the event go on to the view, so the click toast can still
        // fire; nothing happens before attachToRecyclerView sets itemTouchHelper.
        holder.dragHandle.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && itemTouchHelper != null) {
                itemTouchHelper.startDrag(holder);
            }
            return false;
        });
        // 设置通道图标
        ChannelInfo channelInfo = findChannelInfo(channelId);
        String channelName;
        // Ids in channelInfos use the localized name and icon. Any other id falls back to the
        // matrix's own name and clears the icon, so a recycled holder does not keep the previous
        // row's image.
        if (channelInfo != null) {
            channelName = holder.itemView.getContext().getString(channelInfo.nameRes);
            holder.channelIcon.setImageResource(channelInfo.iconRes);
        } else {
            channelName = matrix.getChannelName();
            holder.channelIcon.setImageDrawable(null);
        }
        // 设置通道名称
        holder.nameText.setText(channelName);
        
        // 检查USB和Codec输出状态
        boolean usbEnabled = matrix.getUsbOutput() != null && matrix.getUsbOutput().isEnabled();
        boolean codecEnabled = matrix.getCodecOutput() != null && matrix.getCodecOutput().isEnabled();
        
        // 如果usb(蓝牙)和codec(喇叭)都没有勾选，则整个item维度降低透明度
        if (!usbEnabled && !codecEnabled) {
            holder.itemView.setAlpha(0.4f); // 整个item透明度降低到40%
            // 禁用滑动块
            holder.usbFader.setFaderEnabled(false);
            holder.codecFader.setFaderEnabled(false);
        } else {
            // Holders are recycled, so each alpha is set in both directions rather than only
            // lowered.
            holder.itemView.setAlpha(1.0f); // 恢复正常透明度
            // 根据输出状态设置滑动块的启用状态
            holder.usbFader.setFaderEnabled(usbEnabled);
            holder.usbLayout.setAlpha(usbEnabled ? 1.0f : 0.4f);
            holder.codecFader.setFaderEnabled(codecEnabled);
            holder.codecLayout.setAlpha(codecEnabled ? 1.0f : 0.4f);
        }
        
        // 临时移除监听器避免递归调用
        holder.usbFader.setOnFaderChangeListener(null);
        holder.codecFader.setOnFaderChangeListener(null);
        
        // A missing output shows as volume 0.
        int usb =  matrix.getUsbOutput()!=null?matrix.getUsbOutput().getVolume():0;
        int codec =  matrix.getCodecOutput()!=null?matrix.getCodecOutput().getVolume():0;
        holder.usbFader.setFaderValue(usb);
        holder.codecFader.setFaderValue(codec);
        // 设置连接图标和音量联动状态
        boolean isVolumeTracking = matrix.isVolumeTracking();
        holder.linkIcon.setImageResource(isVolumeTracking ? R.mipmap.y_connected : R.mipmap.y_disconnect);

        // 设置连接图标透明度
        if (usbEnabled && codecEnabled) {
            // The link icon is fully opaque only when both outputs are enabled, which is the same
            // condition the click handler requires before it toggles tracking.
            holder.linkIcon.setAlpha(1.0f); // 两个都有音量时，透明度正常
        } else {
            holder.linkIcon.setAlpha(0.4f); // 其他情况透明度为0.4
        }

        // 两个输出都未启用时不再设置点击和滑动监听
        if (!usbEnabled && !codecEnabled) {
            // Clearing these listeners stops a recycled holder from acting on a row it showed
            // before; the faders already have no listener at this point.
            holder.linkIcon.setOnClickListener(null);
            holder.statusIcon.setOnClickListener(null);
            return;
        }
        // position is read from the holder at click time. notifyItemChanged rebinds the row so the link
        // icon shows the new tracking state.
        holder.linkIcon.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            // usbEnabled and codecEnabled are the values captured at bind time, so a tap while
            // either output is off does nothing.
            if (usbEnabled && codecEnabled && pos != RecyclerView.NO_POSITION) {
                matrix.setVolumeTracking(!matrix.isVolumeTracking());
                notifyItemChanged(pos);
            }
        });
        holder.statusIcon.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            // The name passed on is the one shown, either the localized name or the matrix's own
            // name.
            if (statusClickListener != null && pos != RecyclerView.NO_POSITION) {
                statusClickListener.onChannelStatusClick(pos, mode, channelId, channelName);
            }
        });

        // 设置USB滑动块监听
        holder.usbFader.setOnFaderChangeListener(new AudioFaderSliderView.OnFaderChangeListener() {
            // The float value is cast to int before it is stored, so 37.8 is stored as 37. When
            // tracking is on and the codec output is enabled, the same value is mirrored onto the
            // codec fader and the codec model.
            @Override
            public void onProgressChanged(float value) {
                // 更新当前配置
                if (matrix.getUsbOutput() != null)
                    matrix.getUsbOutput().setVolume((int)value);
                // 如果联动开启，同步调整另一个值
                if (matrix.isVolumeTracking() && matrix.getCodecOutput()!=null && matrix.getCodecOutput().isEnabled()) {
                    holder.codecFader.setFaderValue(value);
                    if (matrix.getCodecOutput() != null)
                        matrix.getCodecOutput().setVolume((int)value);
                }
            }

            @Override
            public void onStartTracking() {}

            // The listener is called once per release, not on each move, and gets the current
            // values of both faders, which include any mirrored change.
            @Override
            public void onStopTracking() {
                if(volumeListener!=null){
                    volumeListener.updateData(
                            mode,channelId,(int)holder.usbFader.getFaderValue(),(int)holder.codecFader.getFaderValue()
                    );
                }
            }

        });

        // 设置CODEC滑动块监听
        holder.codecFader.setOnFaderChangeListener(new AudioFaderSliderView.OnFaderChangeListener() {
            // Mirror of the USB handler: when tracking is on, codec changes are copied onto the
            // USB fader and the USB model, but only while USB output is enabled.
            @Override
            public void onProgressChanged(float value) {
                // 更新当前配置
                if (matrix.getCodecOutput() != null)
                    matrix.getCodecOutput().setVolume((int)value);
                // 如果联动开启，同步调整另一个值
                if (matrix.isVolumeTracking() && matrix.getUsbOutput()!=null && matrix.getUsbOutput().isEnabled()) {
                    holder.usbFader.setFaderValue(value);
                    if (matrix.getUsbOutput() != null)
                        matrix.getUsbOutput().setVolume((int)value);
                }
            }

            @Override
            public void onStartTracking() {}

            @Override
            public void onStopTracking() {
                // Reports both fader values, so a release on either fader sends the full pair for
                // the channel.
                if(volumeListener!=null){
                    volumeListener.updateData(
                            mode,channelId,(int)holder.usbFader.getFaderValue(),(int)holder.codecFader.getFaderValue()
                    );
                }
            }

        });
    }
    /**
     * 添加拖拽支持
     */
    private ItemTouchHelper itemTouchHelper;
    
    /**
     * Must be called for handle drags to work, because itemTouchHelper stays null until this runs.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Rows move only vertically; swipe flags are zero, so onSwiped is never triggered.
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getBindingAdapterPosition();
                int toPosition = target.getBindingAdapterPosition();
                
                // Rejects NO_POSITION (-1) and stale positions beyond the list before the list is
                // touched.
                if (fromPosition < 0 || toPosition < 0 || fromPosition >= matrices.size() || toPosition >= matrices.size()) {
                    return false;
                }
                
                // Each step of a drag moves the dragged row to the target position, and the adapter
                // is told the item moved so the list animates.
                matrices.add(toPosition, matrices.remove(fromPosition));
                // Example: with rows [a, b, c], moving from 2 to 0 gives [c, a, b].
                notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // 不支持滑动删除
            }
            
            @Override
            public boolean isLongPressDragEnabled() {
                // 由拖拽手柄触发拖拽，禁用长按自动拖拽
                return false;
            }
            
            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // clearView runs once the drag gesture finishes, so the order is saved once per
                // drag rather than on every onMove step.
                super.clearView(recyclerView, viewHolder);
                // 拖拽结束后保存顺序
                saveChannelOrder();
            }
        };
        
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }
    
    /**
     * 保存通道顺序到本地
     */
    private void saveChannelOrder() {
        // Joins the ids in current row order, so ids [9, 0, 3] give "9,0,3". An empty list stores
        // "", which makes applySavedOrder fall back to the default order next time.
        StringBuilder orderBuilder = new StringBuilder();
        for (int i = 0; i < matrices.size(); i++) {
            if (i > 0) orderBuilder.append(",");
            orderBuilder.append(matrices.get(i).getChannelId());
        }
        
        SPUtils.getInstance().put("audio_channel_order", orderBuilder.toString());
    }
    

    
    /**
     * 按照通道信息顺序重新排列通道
     */
    private void sortChannelsByChannelList() {
        // Ranks each id by its index in channelInfos. Unknown ids keep -1 and sort before every
        // known one, so ids [0, 9, 42] give [42, 9, 0].
        matrices.sort((a, b) -> {
            int aIndex = -1;
            int bIndex = -1;
            
            for (int i = 0; i < channelInfos.size(); i++) {
                if (channelInfos.get(i).channelId == a.getChannelId()) {
                    aIndex = i;
                }
                if (channelInfos.get(i).channelId == b.getChannelId()) {
                    bIndex = i;
                }
            }
            
            return aIndex - bIndex;
        });
    }

    /**
     * Linear search over the ten entries; returns null for an id that is not listed.
     */
    private static ChannelInfo findChannelInfo(int channelId) {
        for (ChannelInfo info : channelInfos) {
            if (info.channelId == channelId) {
                return info;
            }
        }
        return null;
    }
    
    /**
     * Holds the row's views, looked up once from item_audio_channel so that binds do not repeat
     * findViewById.
     */
    static class ChannelViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;          // 整个item容器
        ImageView dragHandle;             // 拖拽手柄
        ImageView channelIcon;            // 通道图标
        ImageView statusIcon;             // 通道状态图标
        TextView nameText;                // 通道名称
        LinearLayout usbLayout;           // USB状态和音量调节组容器
        LinearLayout codecLayout;         // CODEC状态和音量调节组容器
        AudioDbfsMeterView usbMeter;         // USB_DBFS指示
        AudioDbfsMeterView codecMeter;       // CODEC_DBFS指示
        AudioFaderSliderView usbFader;       // USB音量滑块
        AudioFaderSliderView codecFader;     // CODEC音量滑块
        ImageView linkIcon;               // 音量联动图标
        
        ChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.ll_root);
            dragHandle = itemView.findViewById(R.id.iv_drag_handle);
            channelIcon = itemView.findViewById(R.id.iv_channel_icon);
            statusIcon = itemView.findViewById(R.id.iv_channel_status);
            nameText = itemView.findViewById(R.id.tv_channel_name);
            usbLayout = itemView.findViewById(R.id.llusb);
            codecLayout = itemView.findViewById(R.id.llcode);
            usbMeter = itemView.findViewById(R.id.dbfs_meter_usb);
            codecMeter = itemView.findViewById(R.id.dbfs_meter_codec);
            usbFader = itemView.findViewById(R.id.seekbar_usb);
            codecFader = itemView.findViewById(R.id.seekbar_codec);
            linkIcon = itemView.findViewById(R.id.iv_link_icon);
        }
    }

    /**
     * Optional; while null, status-icon taps do nothing.
     */
    private OnChannelStatusClickListener statusClickListener;

    /**
     * Optional; while null, fader releases are not reported.
     */
    private OnVolumeChangedListener volumeListener;


    public interface OnChannelStatusClickListener {
        /**
         * Receives the adapter position at tap time, plus the mode, channel id and displayed name
         * captured at bind time.
         */
        void onChannelStatusClick(int position,int mode,int channelId,String channelName);
    }
    public interface OnVolumeChangedListener {
        /**
         * usb and codec are the two fader values cast to int when the fader is released.
         */
        void updateData(int mode,int channelId,int usb,int codec);
    }
}
