/*
 * Lets the user assign device functions to fifteen on-screen keys and write that mapping back to
 * the device. initData builds the key array, the function list, a WebSocket listener that loads
 * the device's current mapping, and a drag-drop listener, in that order. A key becomes the target
 * by click or by dropping a function on it. Clicking a function while a key is selected moves it
 * there. A function is disabled in the list while a key holds it and re-enabled when it leaves. A
 * long press shows delete buttons, and the view model's save event either saves or leaves delete
 * mode.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.keyboard;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentKeyboardManageBinding;
import com.zentato.pelbelia.entity.DeviceResponse;
import com.zentato.pelbelia.entity.KeyboardDataEntity;
import com.zentato.pelbelia.entity.ProtocolDataBean;
import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.manager.FunctionItemManager;
import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.model.FunctionItem;
import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.utils.KeyboardControl;
import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.vm.KeyboardManageViewModel;
import com.zentato.pelbelia.utils.DeviceControl;
import com.zentato.pelbelia.utils.LocalLogUtils;
import com.zentato.pelbelia.utils.ToastUtils;
import com.pelbelia.app.websocket.SocketListener;
import com.pelbelia.app.websocket.WebSocketHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseFragment;

public  class KeyboardManageFragment extends BaseFragment<FragmentKeyboardManageBinding, KeyboardManageViewModel>  {
  /**
   * The fifteen bound key views, btnKey1 to btnKey15; filled by setupKeyItems and searched by the
   * socket reply handler, the drop setup and the save path.
   */
  KeyItem[] allKeyButtons;
  FunctionView functionView;
  /**
   * Key that function-list clicks assign to; stays null until the first key click or drop, and
   * while null those clicks do nothing.
   */
  private KeyItem selectedKeyItem;
  private OnDragDropListener dragDropListener; // 拖拽监听器
  private static final String TAG = "KeyboardManageFragment";
    /**
     * Kept as a field so onDestroy can remove the same instance that initWebSocket registered.
     */
    private SocketListener socketListener;
  @Override
  public void initViewObservable() {
    super.initViewObservable();
    // true 保存到设备，否则退出删除模式
    viewModel.uiChangeObservable.saveEvent.observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean aBoolean) {
        // Reads the LiveData's current value: true saves to the device, while false or null hides
        // every delete button and restores the save label.
        if (Boolean.TRUE.equals(viewModel.uiChangeObservable.saveEvent.getValue())) {
          saveKeyboardDataToDev();

        }else {
          viewModel.setRightText(getString(R.string.public_save));
          setAllDeleteButtonsShow(false);

        }
      }
    });
  }


    @Override
    public void initData() {
        super.initData();
        // The view model gets the activity before initToolbar runs.
        viewModel.setActivity((AppCompatActivity) getActivity());
        viewModel.initToolbar();
        binding.toolbar.rightText.setBackground(getResources().getDrawable(R.drawable.bg_title_right_text));

        // The setup calls below must keep their order: setupKeyItems creates allKeyButtons, which
        // initDragDropListener loops over and the socket handler searches, and functionView exists
        // before any device reply is handled.
        ImmersionBar.with((AppCompatActivity)getActivity())
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // 初始化按键
        setupKeyItems();

        // 初始化功能选区
        setupFunctionSections();

        // 初始化WebSocket监听
        initWebSocket();

        // 初始化拖拽监听
        initDragDropListener();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_keyboard_manage;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    /**
     * 设置按键相关配置
     */
    private void setupKeyItems() {
        // One instance of each listener is shared by all keys; each forwards to a handler method
        // here.
        KeyItem.OnKeyClickListener keyClickListener = new KeyItem.OnKeyClickListener() {
            @Override
            public void onKeyClick(KeyItem keyItem, String keyName) {
                handleKeyClick(keyItem, keyName);
            }
        };

        KeyItem.OnKeyLongClickListener keyLongClickListener = new KeyItem.OnKeyLongClickListener() {
            @Override
            public void onKeyLongClick(KeyItem keyItem) {
                handleKeyLongClick(keyItem);
            }
        };

        KeyItem.OnDeleteClickListener deleteClickListener = new KeyItem.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(KeyItem keyItem, int deletedIndex) {
                handleDeleteClick(keyItem, deletedIndex);

            }
        };
        // 初始化键盘数据
        allKeyButtons = new KeyItem[]{
                binding.btnKey1,
                binding.btnKey2,
                binding.btnKey3,
                binding.btnKey4,
                binding.btnKey5,
                binding.btnKey6,
                binding.btnKey7,
                binding.btnKey8,
                binding.btnKey9,
                binding.btnKey10,
                binding.btnKey11,
                binding.btnKey12,
                binding.btnKey13,
                binding.btnKey14,
                binding.btnKey15
        };

        // 设置所有按键的监听
        for (KeyItem key : allKeyButtons) {
            setupKeyItemListeners(key, keyClickListener, keyLongClickListener, deleteClickListener);
        }
    }

    /**
     * 设置单个KeyItem的监听
     */
    private void setupKeyItemListeners(KeyItem keyItem,
                                       KeyItem.OnKeyClickListener keyClickListener,
                                       KeyItem.OnKeyLongClickListener keyLongClickListener,
                                       KeyItem.OnDeleteClickListener deleteClickListener) {
        keyItem.setOnKeyClickListener(keyClickListener);
        keyItem.setOnKeyLongClickListener(keyLongClickListener);
        keyItem.setOnDeleteClickListener(deleteClickListener);
    }



    /**
     * 设置功能选区
     */
    private void setupFunctionSections() {
        // 创建功能选区视图
         functionView = new FunctionView(
                getContext(),
                binding.llFunctionSection,
                new FunctionView.OnItemClickListener() {
                    @Override
                    public void onItemClick(FunctionItem item, int position) {
                        // 处理功能项点击事件
                        if(selectedKeyItem != null){
                            // The function the key held before is re-enabled before the new one is
                            // set and disabled. For example, a key holding function 3 given
                            // function 5 leaves 3 enabled and 5 disabled, so a function is
                            // disabled only while some key holds it.
                            if (selectedKeyItem.getFunctionItem() != null){
                                functionView.setFunctionEnabledByFuncId(selectedKeyItem.getFunctionItem().getId(),true);
                            }
                            selectedKeyItem.setFunctionItem(item);
                            functionView.setFunctionEnabledByFuncId(item.getId(),false);
                        }
                    }
                }
        );
    }

    private void handleKeyClick(KeyItem keyItem, String keyName) {
        // Any click leaves delete mode first; setAllDeleteButtonsShow also resets the toolbar text
        // to save.
        setAllDeleteButtonsShow(false);
        // 清除所有其他选中状态，只保留当前选中
        clearAllKeySelection();
        // 选中当前按键
        keyItem.setSelected(true);
        // Only one key is selected at a time, because every key is cleared before this one is
        // marked.
        selectedKeyItem = keyItem;

    }

    private void handleKeyLongClick(KeyItem keyItem) {
        // setAllDeleteButtonsShow sets the label to save, so the exit label must be set after it;
        // that label makes the next save event leave delete mode instead of saving.
        setAllDeleteButtonsShow(true);
        viewModel.setRightText(getString(R.string.public_exit));
    }

    private void handleDeleteClick(KeyItem keyItem, int deletedIndex) {

        // deletedIndex is passed as a function id, re-enabling the function the key just lost.
        if(functionView != null){
            functionView.setFunctionEnabledByFuncId(deletedIndex,true);
        }
       // 按键之间有删除按钮显示，则右上角显示退出，否则显示保存
        boolean isDelete = false;
        // The label stays exit while any key is still in delete mode and returns to save only when
        // none is.
        for (KeyItem k: allKeyButtons){
            if (k.isDeleteMode()){
                isDelete = true;
                break;
            }
        }
        if (isDelete){
            viewModel.setRightText(getString(R.string.public_exit));
        }else {
            viewModel.setRightText(getString(R.string.public_save));
        }
    }

    /**
     * 初始化WebSocket监听
     */
    private void initWebSocket() {
        // 创建WebSocket监听器
         socketListener = new SocketListener() {
            @Override
            public void onMessage(String msg) {
                // Messages containing this marker string are dropped without logging or parsing.
                if (msg.contains("e10335")) {
                    return;
                } else {
                    LocalLogUtils.showDebLog(TAG, "message=" + msg);
                    // DeviceControl parses the raw bytes into a frame; a null result means the
                    // message is ignored.
                    ProtocolDataBean bean = DeviceControl.getInstance().dealReceiveMsg(msg.getBytes());
                    if (bean != null) {
                        // Only a frame with CMD 0xE1, DAT1 0x20 and DAT2 0x01 is read as the
                        // keyboard mapping; its data block is JSON text.
                        if (bean.getCMD() == 0xE1) {
                            if (bean.getDAT1() == 0x20) {
                                if (bean.getDAT2() == 0x01) {
                                    String result = new String(bean.getArryDatablock());
                                    LocalLogUtils.showDebLog(TAG, "result=" + result);
                                    Type type = new TypeToken<DeviceResponse<KeyboardDataEntity>>() {
                                    }.getType();

                                    DeviceResponse<KeyboardDataEntity> response = new Gson().fromJson(result, type);
                                    LocalLogUtils.showDebLog(TAG, "response=" + new Gson().toJson(response.getData().getOp()));
                                    // Each op entry pairs a key index with a function id; an entry
                                    // is applied only when both the key and the function resolve,
                                    // and keys with no entry keep their current function.
                                    for (int i = 0; i < response.getData().getOp().size(); i++) {
                                        KeyboardDataEntity.DataDTO dataDTO = response.getData().getOp().get(i);
                                        Log.d(TAG, "key=" + dataDTO.getKey() + " func=" + dataDTO.getFunc());
                                        KeyItem keyItem = getKeyItemByKeyIndex(dataDTO.getKey()) ;
                                        if (keyItem != null) {
                                            // Entries whose func id is unknown to
                                            // FunctionItemManager are skipped.
                                            FunctionItem functionItem = FunctionItemManager.findItemById(getContext(), dataDTO.getFunc());
                                            if (functionItem != null) {
                                                keyItem.setFunctionItem(functionItem);
                                            }
                                        }
                                    }
                                    // The whole op list goes to functionView, including entries
                                    // skipped above for an unknown key or function.
                                    functionView.setAllFunctionEnabled(response.getData().getOp());
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void onSendTimeout() {
                LocalLogUtils.showDebLog(TAG, "onSendTimeout");
            }

            // Connection events need no handling in this screen.
            @Override
            public void onConnected() {

            }

            @Override
            public void onDisconnected(int code, String reason, boolean remote) {

            }

            @Override
            public void onError(Exception ex) {

            }
        };

        // 添加WebSocket监听器
        WebSocketHelper webSocketHelper = WebSocketHelper.getInstance();
        // The listener is added before the request is sent so the reply is not missed; when the
        // socket is not connected, neither happens and no mapping is loaded.
        if (webSocketHelper != null && webSocketHelper.isConnected()) {
            webSocketHelper.addListener(socketListener);
            KeyboardControl.getDevKeyboardData(); // 从设备获取键盘配置数据
        }

    }

    /**
     * Linear search on getKeyIndex, not array position; returns the first match, or null when no
     * key has that index.
     */
    private KeyItem getKeyItemByKeyIndex(int keyIndex) {
        for (KeyItem k: allKeyButtons){
            if (k.getKeyIndex() == keyIndex){
                return k;
            }
        }
        return null;
    }

    /**
     * 初始化拖拽监听
     */
    private void initDragDropListener() {
        // 创建拖拽监听器
        dragDropListener = new OnDragDropListener() {
            @Override
            public void onFunctionItemDropped(FunctionItem functionItem, KeyItem targetKeyItem) {
                Log.d(TAG, "targetKeyItem-: " + targetKeyItem);

                handleFunctionItemDrop(functionItem, targetKeyItem);
            }
        };

        // 为所有KeyItem设置拖拽监听器
        for (KeyItem key : allKeyButtons) {
            // Every key shares the one drop listener, which passes the key it was dropped on.
            key.setOnDragDropListener(dragDropListener);
        }
    }

    /**
     * 处理功能项拖拽落下事件
     */
    private void handleFunctionItemDrop(FunctionItem functionItem, KeyItem targetKeyItem) {
        // 将选中的功能项分配给目标按键
        clearAllKeySelection();
        // A drop also selects the target key, so later function-list clicks act on it too.
        targetKeyItem.setSelected(true);
        selectedKeyItem = targetKeyItem;
        // Same swap as a list click: the target's old function is re-enabled before the dropped
        // one is set and disabled.
        if (targetKeyItem.getFunctionItem() != null){
           functionView.setFunctionEnabledByFuncId(selectedKeyItem.getFunctionItem().getId(),true);
        }
        selectedKeyItem.setFunctionItem(functionItem);
        functionView.setFunctionEnabledByFuncId(functionItem.getId(),false);
    }

    /**
     * 清除所有按键的选中状态
     */
    private void clearAllKeySelection() {
        for (KeyItem key : allKeyButtons) {
            key.setSelected(false);
        }
    }

    /**
     * 设置所有按键的删除按钮显示状态
     */
    private void setAllDeleteButtonsShow(boolean show) {
        // The toolbar text is reset to save whether buttons are shown or hidden; callers that need
        // exit set it afterwards.
        viewModel.setRightText(getString(R.string.public_save));
        for (KeyItem key : allKeyButtons) {
            if (show) {
                key.showDeleteButton();
            } else {
                key.hideDeleteButton();
            }
        }
    }

    /**
     * 获取所有按键的功能数据列表
     * @return DataDTO列表
     */
    private List<KeyboardDataEntity.DataDTO> getAllKeyItemData() {
        // Only keys holding a function produce an entry, with key taken from getKeyIndex. If only
        // keys with indices 1 and 4 hold functions 7 and 2, the list is [key 1 func 7, key 4 func
        // 2]; with no assignments it is empty.
        List<KeyboardDataEntity.DataDTO> dataList = new ArrayList<>();

        for (KeyItem keyItem: allKeyButtons){
            if (keyItem.getFunctionItem() != null) {
                KeyboardDataEntity.DataDTO op = new KeyboardDataEntity.DataDTO();
                op.key = keyItem.getKeyIndex();
                op.func = keyItem.getFunctionItem().getId();
                dataList.add(op);
            }
        }
        for (KeyboardDataEntity.DataDTO op : dataList) {
            Log.i(TAG, " key=" + op.getKey() + "  Func=" + op.getFunc());
        }
        return dataList;
    }
    /**
     * 将当前配置保存到设备
     */
    private void saveKeyboardDataToDev() {
        // 获取所有按键的功能数据
        boolean isSuccess = KeyboardControl.setDevKeyboardData(getAllKeyItemData());
        // The boolean returned by KeyboardControl.setDevKeyboardData alone decides which toast is
        // shown.
        if (isSuccess) {
            // 显示保存成功的提示
            ToastUtils.showShort(getString(R.string.kb_save_success));
        } else  {
            ToastUtils.showShort(getString(R.string.kb_save_failed));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed whether or not the socket is still connected.
        WebSocketHelper webSocketHelper = WebSocketHelper.getInstance();
        // Removing the listener stops socket messages from reaching this fragment's views after it
        // is destroyed.
        if (webSocketHelper != null) {
            webSocketHelper.removeListener(socketListener);
        }
    }
}
