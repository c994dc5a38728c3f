/*
 * Shows a list of chat messages in a RecyclerView. Each row has the text, a timestamp that can be
 * hidden, a bubble aligned by sender, a scrolling strip of image or video thumbnails, and action
 * buttons under bot replies. The owning screen passes the list in through setMessages and
 * registers the listeners. bind reads earlier entries of that same list to decide whether to show
 * the date and the buttons. The regenerate click changes that list in place: it turns the tapped
 * reply into a pending one and drops every later message before calling the listener. Thumbnail
 * taps open the preview or player activities, and share opens the system chooser.
 */
package com.pelbelia.app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zentato.taotv.R;
import com.pelbelia.app.activity.ImagePreviewActivity;
import com.pelbelia.app.activity.VideoPlayerActivity;
import com.pelbelia.app.model.ChatMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
    private List<ChatMessage> messages = new ArrayList<>();
    /**
     * A single formatter shared by every row gives year/month/day plus 24-hour time in the device
     * locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
    
    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chat_message, parent, false);
        return new ChatViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        ChatMessage message = messages.get(position);
        holder.bind(message);
    }
    
    @Override
    public int getItemCount() {
        return messages.size();
    }
    
    /**
     * Stores the caller's list by reference, not a copy, so removals made by a regenerate click
     * also show up in the caller's list; the whole list is rebound because no diff is computed.
     */
    public void setMessages(List<ChatMessage> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }
    
    /**
     * All three listeners are optional; the regenerate and stop-search clicks check for null and
     * do nothing when no listener is set.
     */
    private OnRegenerateListener regenerateListener;
    private OnShareListener shareListener;
    private OnStopSearchListener stopSearchListener;
    
    public interface OnRegenerateListener {
        void onRegenerate(ChatMessage message);
    }
    
    public interface OnShareListener {
        void onShare(ChatMessage message);
    }
    
    public interface OnStopSearchListener {
        void onStopSearch();
    }
    
    public void setRegenerateListener(OnRegenerateListener listener) {
        this.regenerateListener = listener;
    }
    
    public void setShareListener(OnShareListener listener) {
        this.shareListener = listener;
    }
    
    public void setStopSearchListener(OnStopSearchListener listener) {
        this.stopSearchListener = listener;
    }
    
    /**
     * Looks up the views once per inflated row; rows are recycled, so bind must set the visibility
     * of everything it may have changed for an earlier message.
     */
    class ChatViewHolder extends RecyclerView.ViewHolder {
        private TextView messageText;
        private TextView dateText;
        private LinearLayout messageContainer;
        private LinearLayout contentContainer;
        private HorizontalScrollView mediaScrollView;
        private LinearLayout mediaContainer;
        private LinearLayout mediaContentContainer;
        private LinearLayout actionContainer;
        private Button regenerateButton;
        private ImageButton likeButton;
        private ImageButton shareButton;
        private Button stopSearchButton;
        
        public ChatViewHolder(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.tvMessage);
            dateText = itemView.findViewById(R.id.tvDate);
            messageContainer = itemView.findViewById(R.id.messageContainer);
            contentContainer = itemView.findViewById(R.id.contentContainer);
            mediaScrollView = itemView.findViewById(R.id.mediaScrollView);
            mediaContainer = itemView.findViewById(R.id.mediaContainer);
            mediaContentContainer = itemView.findViewById(R.id.mediaContentContainer);
            actionContainer = itemView.findViewById(R.id.actionContainer);
            regenerateButton = itemView.findViewById(R.id.btnRegenerate);
            likeButton = itemView.findViewById(R.id.btnLike);
            shareButton = itemView.findViewById(R.id.btnShare);
            stopSearchButton = itemView.findViewById(R.id.btnStopSearch);
        }
        
        /**
         * Converts dp to pixels by screen density, for example 150 dp at density 1.5 gives 225 px
         * and at 2.0 gives 300 px; rounding covers fractional results.
         */
        private int dpToPx(int dp) {
            float density = itemView.getContext().getResources().getDisplayMetrics().density;
            return Math.round(dp * density);
        }
        
        /**
         * Fills the row from the message, then compares it with the list entries before it to
         * choose date and button visibility.
         */
        public void bind(ChatMessage message) {
            messageText.setText(message.getContent());
            
            // 处理日期显示
            int position = getAdapterPosition();
            // The date is shown when the gap to the previous message is at least 60000 ms, for
            // example a 59000 ms gap hides it and a 60000 ms gap shows it.
            if (position > 0) {
                ChatMessage previousMessage = messages.get(position - 1);
                // 如果与上一条消息时间间隔小于1分钟，不显示日期
                if (message.getTimestamp() - previousMessage.getTimestamp() < 60000) {
                    dateText.setVisibility(View.GONE);
                } else {
                    dateText.setVisibility(View.VISIBLE);
                    dateText.setText(dateFormat.format(new Date(message.getTimestamp())));
                }
            } else {
                // 第一条消息始终显示日期
                dateText.setVisibility(View.VISIBLE);
                dateText.setText(dateFormat.format(new Date(message.getTimestamp())));
            }
            
            // The sender flag sets both alignment and bubble background, and both are set on every
            // bind so recycled rows never keep the other sender's style.
            if (message.isUser()) {
                // 用户消息靠右
                messageContainer.setGravity(Gravity.END);
                contentContainer.setBackgroundResource(R.drawable.bg_message_user);
            } else {
                // DeepSeek回复靠左
                messageContainer.setGravity(Gravity.START);
                contentContainer.setBackgroundResource(R.drawable.bg_message);
            }
            
            // 处理多媒体内容
            if (message.getMediaUrls() != null && message.getMediaUrls().length > 0) {
                mediaScrollView.setVisibility(View.VISIBLE);
                mediaContentContainer.setVisibility(View.VISIBLE);
                // Clears thumbnails left over from the message this recycled row showed before.
                mediaContainer.removeAllViews();
                
                // 根据媒体数量和类型设置容器大小
                LinearLayout.LayoutParams scrollParams;
                // One item gets a fixed 150 dp wide strip, the same as one thumbnail; more than
                // one fills the width so the strip can scroll sideways.
                if (message.getMediaUrls().length > 1) {
                    // 多媒体时使用MATCH_PARENT
                    scrollParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                } else {
                    // 单媒体时使用固定大小
                    scrollParams = new LinearLayout.LayoutParams(
                        dpToPx(150), 
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                }
                mediaScrollView.setLayoutParams(scrollParams);
                
                // 显示所有媒体内容
                for (String mediaUrl : message.getMediaUrls()) {
                    // Each thumbnail is 150 by 150 dp with an 8 dp right gap and is cropped to
                    // fill.
                    ImageView mediaView = new ImageView(itemView.getContext());
                    LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                        dpToPx(150),
                        dpToPx(150)
                    );
                    imageParams.setMargins(0, 0, dpToPx(8), 0);
                    mediaView.setLayoutParams(imageParams);
                    mediaView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    
                    // The media type is set per message, so every URL in it is handled the same
                    // way: IMAGE loads the URL with Glide, and any other type shows a fixed
                    // placeholder and opens the video player.
                    if (message.getMediaType() == ChatMessage.MediaType.IMAGE) {
                        // 使用Glide加载图片URL
                        Glide.with(mediaView)
                            .load(mediaUrl)
                            .into(mediaView);
                            
                        // 添加图片点击事件
                        mediaView.setOnClickListener(v -> {
                            // The tapped URL goes to the preview activity as the extra "imageUrl".
                            Intent intent = new Intent(itemView.getContext(), ImagePreviewActivity.class);
                            intent.putExtra("imageUrl", mediaUrl);
                            itemView.getContext().startActivity(intent);
                        });
                    } else {
                        // 视频缩略图
                        mediaView.setImageResource(R.mipmap.product_yb);
                        
                        // 添加视频点击事件
                        mediaView.setOnClickListener(v -> {
                            Intent intent = new Intent(itemView.getContext(), VideoPlayerActivity.class);
                            intent.putExtra("videoUrl", mediaUrl);
                            itemView.getContext().startActivity(intent);
                        });
                    }
                    mediaContainer.addView(mediaView);
                }
            } else {
                mediaScrollView.setVisibility(View.GONE);
                mediaContentContainer.setVisibility(View.GONE);
            }
            
            // 只在机器人消息后显示操作按钮
            if (!message.isUser()) {
                // 查找当前消息之前是否存在机器人消息
                boolean hasEarlierBotMessage = false;
                // Scans every row before this one; the first bot reply in the list never gets
                // actions, for example in [user, bot, user, bot] row 1 hides them and row 3 finds
                // row 1 and shows them.
                for (int i = 0; i < getAdapterPosition(); i++) {
                    if (!messages.get(i).isUser()) {
                        hasEarlierBotMessage = true;
                        break;
                    }
                }
                
                if (!hasEarlierBotMessage) {
                    // 之前没有机器人消息时不显示按钮
                    actionContainer.setVisibility(View.GONE);
                } else if (message.getMessageType() == ChatMessage.MessageType.DEEPSEEK_START) {
                    actionContainer.setVisibility(View.VISIBLE);
                    regenerateButton.setVisibility(View.GONE);
                    likeButton.setVisibility(View.GONE);
                    shareButton.setVisibility(View.GONE);
                    stopSearchButton.setVisibility(View.VISIBLE);
                } else if (message.getMessageType() == ChatMessage.MessageType.RESPONSE_STREAM) {
                    actionContainer.setVisibility(View.GONE);
                    stopSearchButton.setVisibility(View.GONE);
                } else if (message.getMessageType() == ChatMessage.MessageType.NORMAL || 
                          message.getMessageType() == ChatMessage.MessageType.ERROR) {
                    actionContainer.setVisibility(View.VISIBLE);
                    regenerateButton.setVisibility(View.VISIBLE);
                    likeButton.setVisibility(View.VISIBLE);
                    stopSearchButton.setVisibility(View.GONE);
                    // 如果是视频消息，显示分享按钮
                    shareButton.setVisibility(
                        message.getMediaType() == ChatMessage.MediaType.VIDEO ? 
                        View.VISIBLE : View.GONE
                    );
                }
                
                // 设置regenerate按钮点击事件
                regenerateButton.setOnClickListener(v -> {
                    if (regenerateListener != null) {
                        // 获取当前消息的位置
                        int currentPosition = getAdapterPosition();
                        if (currentPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // 获取当前消息
                        ChatMessage currentMessage = messages.get(currentPosition);
                        // 更新消息类型为DEEPSEEK_START
                        currentMessage.setMessageType(ChatMessage.MessageType.DEEPSEEK_START);
                        // 将消息内容设为思考中提示
                        currentMessage.setContent("正在思考中...");
                        // 刷新消息显示
                        notifyItemChanged(currentPosition);
                        
                        // 移除当前消息之后的所有消息
                        int removeCount = messages.size() - currentPosition - 1;
                        for (int i = 0; i < removeCount; i++) {
                            messages.remove(currentPosition + 1);
                        }
                        // 通知适配器数据已更改
                        notifyItemRangeRemoved(currentPosition + 1, removeCount);
                        
                        // 重新请求
                        regenerateListener.onRegenerate(currentMessage);
                    }
                });
                
                // 设置like按钮点击事件
                likeButton.setOnClickListener(v -> {
                    // The like state exists only as the button's selected flag, so it is lost when
                    // the row is rebound.
                    likeButton.setSelected(!likeButton.isSelected());
                    if (likeButton.isSelected()) {
                        likeButton.setImageResource(R.mipmap.wifi);
                    } else {
                        likeButton.setImageResource(R.mipmap.wifi);
                    }
                });
                
                // 设置停止搜索按钮点击事件
                stopSearchButton.setOnClickListener(v -> {
                    if (stopSearchListener != null) {
                        stopSearchListener.onStopSearch();
                    }
                });
                
                // 设置share按钮点击事件
                shareButton.setOnClickListener(v -> {
                    // 创建分享Intent
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    
                    // 如果有媒体文件，分享媒体文件
                    if (message.getMediaUrls() != null && message.getMediaUrls().length > 0) {
                        if (message.getMediaType() == ChatMessage.MediaType.IMAGE) {
                            shareIntent.setType("image/*");
                        } else {
                            shareIntent.setType("video/*");
                        }
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(message.getMediaUrls()[0]));
                    } else {
                        // 如果没有媒体文件，分享文本内容
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, message.getContent());
                    }
                    
                    // 启动分享
                    itemView.getContext().startActivity(Intent.createChooser(shareIntent, "分享到"));
                });
            } else {
                // User messages never show actions.
                actionContainer.setVisibility(View.GONE);
            }
        }
    }
}
