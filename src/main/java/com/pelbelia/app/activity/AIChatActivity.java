/*
 * Runs a chat screen that fakes an assistant. Sent text becomes a user message, a placeholder
 * "thinking" message follows, and two seconds later a reply picked by keywords in the query
 * replaces it. Every addition goes through addMessage, which gives the adapter the whole list and
 * jumps to the newest row. Adapter callbacks can regenerate a reply, share a media link, or stop a
 * pending reply by clearing all queued tasks on the shared Handler. onCreate must find the views
 * before building the adapter, and build the adapter before callbacks or the welcome message use
 * it.
 */
package com.pelbelia.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.pelbelia.app.adapter.ChatAdapter;
import com.pelbelia.app.model.ChatMessage;
import com.pelbelia.app.voice.RecordButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AIChatActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private EditText inputEditText;
    private TextView sendButton;
    private ImageView aiAvatarView;
    private ChatAdapter chatAdapter;
    private RecordButton audioRecordButton;
    private ImageButton voiceSwitchButton;
    private View rootView;


    /**
     * Created with no Looper argument, so it takes the looper of the thread that builds the
     * activity, the main thread; delayed replies therefore run on the UI thread and may touch
     * views directly.
     */
    private Handler handler = new Handler();
    /**
     * Set by the regenerate path; the delayed regenerate task changes the message only if this is
     * still true when it runs.
     */
    private boolean searching = false;
    /**
     * False means the text field is shown and the record button hidden; flipped by the switch
     * button.
     */
    private boolean voiceInputMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.transparent)
                .init();

        setContentView(R.layout.activity_ai_chat);

        // initViews must run first because every later setup step dereferences the views it finds.
        initViews();
        setupRecyclerView();
        setupClickListeners();
        // Depends on chatAdapter from setupRecyclerView; called earlier, it would dereference
        // null.
        setupCallbacks();
        setupKeyboardListener();



        // 添加欢迎消息
        addMessage(new ChatMessage(
                "您好！我是您的AI助手小宝，有什么可以帮您？",
                false,
                System.currentTimeMillis()
        ));

    }


    /**
     * Field initializers run before onCreate, so the list already exists when the welcome message
     * is added.
     */
    private List<ChatMessage> messages = new ArrayList<>();

    /**
     * Adds at the end, resyncs the adapter with the full list, then jumps without animation to the
     * last index; with one message that index is 0.
     */
    private void addMessage(ChatMessage message) {
        messages.add(message);
        chatAdapter.setMessages(messages);
        recyclerView.scrollToPosition(messages.size() - 1);
    }

    private void initViews() {
        aiAvatarView = findViewById(R.id.airebot);
        recyclerView = findViewById(R.id.recyclerView);
        inputEditText = findViewById(R.id.etInput);
        sendButton = findViewById(R.id.btnSend);
        rootView  = findViewById(android.R.id.content);
        voiceSwitchButton = findViewById(R.id.btnVoiceSwitch);
        audioRecordButton = findViewById(R.id.btnAudio);


        // 使用Glide加载GIF
        Glide.with(this).asGif().load(R.drawable.ai_rebot).into(aiAvatarView);


    }


    /**
     * The empty check avoids scrolling to index -1, and post defers the smooth scroll until after
     * the pending layout pass, so a just-added row is included.
     */
    private void scrollToBottom() {
        if (chatAdapter != null && chatAdapter.getItemCount() > 0) {
            recyclerView.post(() -> {
                recyclerView.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
            });
        }
    }

    private void sendMessage(String query) {
        // 显示用户消息
        addMessage(new ChatMessage(query, true, System.currentTimeMillis()));

        // 显示"思考中"状态
        ChatMessage thinkingMsg = new ChatMessage(
                "正在思考中...",
                false,
                System.currentTimeMillis(),
                null,
                ChatMessage.MediaType.NONE,
                ChatMessage.MessageType.DEEPSEEK_START
        );
        // The reference is kept so the delayed task can remove this exact placeholder before
        // showing the answer.
        addMessage(thinkingMsg);

        // 模拟查询（2秒后返回结果）
        handler.postDelayed(() -> {
            // Branch order matters: any query containing "合成视频" also contains "视频", so it is
            // tested first; for "帮我合成视频" a reversed order would give the video search reply
            // instead of the merge reply.
            ChatMessage newResponse;

            // 根据不同查询返回不同结果
            if (query.contains("合成视频")) {
                newResponse = new ChatMessage(
                        "已为您将图片合成为视频，您可以点击右侧按钮分享",
                        false,
                        System.currentTimeMillis(),
                        new String[]{"https://example.com/merged_video.mp4"},
                        ChatMessage.MediaType.VIDEO,
                        ChatMessage.MessageType.NORMAL
                );
            } else if (query.contains("毕业照")) {
                newResponse = new ChatMessage(
                        "已为您找到命名为毕业照的图片",
                        false,
                        System.currentTimeMillis(),
                        new String[]{
                                "https://img1.baidu.com/it/u=510172707,3627004847&fm=253&fmt=auto&app=120&f=JPEG?w=608&h=581",
                                "http://gips0.baidu.com/it/u=3560029307,576412274&fm=3028&app=3028&f=JPEG&fmt=auto?w=960&h=1280",
                                "https://img1.baidu.com/it/u=1406311825,2963968927&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1084",
                                "https://i2.hdslb.com/bfs/archive/ec7f2a419f649bc85a7b072c0505fb2bd6262d44.jpg",
                                "https://q2.itc.cn/images01/20241030/19bb88316e9e489da8044ae46e4300b5.png"
                        },
                        ChatMessage.MediaType.IMAGE,
                        ChatMessage.MessageType.NORMAL
                );
            }  else if (query.contains("视频")) {
                newResponse = new ChatMessage(
                        "已为您找到相关视频",
                        false,
                        System.currentTimeMillis(),
                        new String[]{
                                "https://cdn.media-host.example/videos/sample_video.mp4",
                                "https://cdn.media-host.example/videos/sample_video.mp4",
                                "https://cdn.media-host.example/videos/sample_video.mp4",
                                "https://cdn.media-host.example/videos/sample_video.mp4",
                                "https://cdn.media-host.example/videos/sample_video.mp4",
                                "https://cdn.media-host.example/videos/sample_video.mp4"
                        },
                        ChatMessage.MediaType.VIDEO,
                        ChatMessage.MessageType.NORMAL
                );
            } else {
                // Fallback for queries matching no keyword; nextInt(4) yields an index from 0 to
                // 3, one canned line each.
                String[] responses = {
                        "抱歉，我没有找到相关内容",
                        "需要我帮您查找其他内容吗？",
                        "您可以试试搜索毕业照或视频",
                        "我可以帮您查找图片和视频内容"
                };
                newResponse = new ChatMessage(
                        responses[new Random().nextInt(responses.length)],
                        false,
                        System.currentTimeMillis(),
                        null,
                        ChatMessage.MediaType.NONE,
                        ChatMessage.MessageType.NORMAL
                );
            }

            // 移除"思考中"状态并添加新结果
            messages.remove(thinkingMsg);
            // The placeholder is removed from the list first, so the resync in addMessage drops it
            // and shows the answer in its place.
            addMessage(newResponse);
        }, 2000);
    }

    private void setupCallbacks() {
        chatAdapter.setRegenerateListener(new ChatAdapter.OnRegenerateListener() {
            @Override
            public void onRegenerate(ChatMessage message) {
                // 模拟重新生成操作
                startSearching();
                // Simulated regeneration finishes after 1.5 seconds unless a stop cleared the
                // queue or reset the flag in between.
                handler.postDelayed(() -> {
                    if (searching) {
                        message.setContent("这是重新生成的回复");
                        message.setMessageType(ChatMessage.MessageType.NORMAL);
                        // The message is edited in place and its position is not known here, so
                        // the whole list is redrawn.
                        chatAdapter.notifyDataSetChanged();
                        stopSearching();
                    }
                }, 1500);
            }
        });

        chatAdapter.setShareListener(new ChatAdapter.OnShareListener() {
            @Override
            public void onShare(ChatMessage message) {
                // 分享逻辑实现
                if (message.getMediaUrls() != null && message.getMediaUrls().length > 0) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, "分享视频链接：" + message.getMediaUrls()[0]);
                    startActivity(Intent.createChooser(intent, "分享到"));
                }
            }
        });

        chatAdapter.setStopSearchListener(new ChatAdapter.OnStopSearchListener() {
            @Override
            public void onStopSearch() {
                // 1. 移除所有延迟任务
                handler.removeCallbacksAndMessages(null);

                // 2. 停止搜索状态
                stopSearching();

                // 3. 移除"正在思考中"消息
                for (int i = messages.size() - 1; i >= 0; i--) {
                    if (messages.get(i).getMessageType() == ChatMessage.MessageType.DEEPSEEK_START) {
                        messages.remove(i);
                        break;
                    }
                }

                // 4. 添加停止消息
                ChatMessage stopMessage = new ChatMessage(
                        "已停止查找",
                        false,
                        System.currentTimeMillis(),
                        null,
                        ChatMessage.MediaType.NONE,
                        ChatMessage.MessageType.ERROR
                );
                addMessage(stopMessage);
            }
        });

    }

    private void setupClickListeners() {
        audioRecordButton.setUseMP3(true);
        audioRecordButton.setOnFinishedRecordListener(this, new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, int time) {
                Log.d("asd",audioPath);
            }
        });

        // 语音/键盘切换
        voiceSwitchButton.setOnClickListener(v -> {
            // Each tap flips the mode and reapplies visibility at once.
            voiceInputMode = !voiceInputMode;
            updateInputMode();
        });

        // 发送按钮
        sendButton.setOnClickListener(v -> {
            // Trimmed, so whitespace-only input sends nothing and the field keeps its text.
            String query = inputEditText.getText().toString().trim();
            if (!query.isEmpty()) {
                sendMessage(query);
                inputEditText.setText("");
                // Runs after sendMessage has already added both the user message and the
                // placeholder.
                scrollToBottom();
            }
        });


    }

    private void setupKeyboardListener() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Held per listener instance; 0 means no earlier layout, so the first callback only
            // records the height.
            private int lastHeight = 0;

            @Override
            public void onGlobalLayout() {
                int currentHeight = rootView.getHeight();

                // A drop in content height, such as 1800 to 1100, is taken as the soft keyboard
                // opening and scrolls to the latest message; a rise is ignored.
                if (lastHeight != 0) {
                    if (currentHeight != lastHeight) {
                        // 键盘弹出状态变化
                        if (currentHeight < lastHeight) {
                            // 键盘弹出
                            scrollToBottom();
                        }
                    }
                }

                // Updated on every layout so the next comparison is against the latest height.
                lastHeight = currentHeight;
            }
        });
    }

    private void setupRecyclerView() {
        chatAdapter = new ChatAdapter();
        // A default LinearLayoutManager lays messages out vertically, oldest first, matching the
        // list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(chatAdapter);
    }

    /**
     * Shows exactly one of the text field and the record button, and swaps the switch icon to
     * match the mode.
     */
    private void updateInputMode() {
        if (voiceInputMode) {
            inputEditText.setVisibility(View.GONE);
            audioRecordButton.setVisibility(View.VISIBLE);
            voiceSwitchButton.setImageResource(R.mipmap.mictext);
        } else {
            inputEditText.setVisibility(View.VISIBLE);
            audioRecordButton.setVisibility(View.GONE);
                voiceSwitchButton.setImageResource(R.mipmap.microphone);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops queued replies first so none of them runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void startSearching() {
        searching = true;
    }

    /**
     * Only changes the flag; it neither cancels queued tasks nor edits messages.
     */
    private void stopSearching() {
        searching = false;
    }

    private void startVoiceRecording() {
    }

    private void stopVoiceRecording() {
    }


}
