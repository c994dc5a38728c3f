/*
 * Maps Android layout resource ids to data-binding classes for 144 layouts, and translates
 * binding-variable ids to names and layout tags back to resource ids. getDataBinder turns a
 * resource id into a dense index from 1 to 144 through layoutIdToIndex and insists the root view
 * has a tag. It then picks one of three helper switches by bands of 50 indices, and the matching
 * case builds the binding or throws when the tag names another layout. getLayoutId does the
 * reverse, from a tag string to the resource id, using a map that is built on first use.
 * collectDependencies hands back five further mappers, and two nested holder classes keep lookup
 * tables that are filled only when first read.
 */
package com.zentato.pelbelia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.ActivityAlbumBindingImpl;
import com.zentato.pelbelia.databinding.ActivityCutTemplateEditBindingImpl;
import com.zentato.pelbelia.databinding.ActivityDemoBindingImpl;
import com.zentato.pelbelia.databinding.ActivityFileBindingImpl;
import com.zentato.pelbelia.databinding.ActivityLoginBindingImpl;
import com.zentato.pelbelia.databinding.ActivityStreamCameraBindingImpl;
import com.zentato.pelbelia.databinding.ActivityStreamScreenBindingImpl;
import com.zentato.pelbelia.databinding.ActivityTabBarBindingImpl;
import com.zentato.pelbelia.databinding.ActivityTemplateEditBindingImpl;
import com.zentato.pelbelia.databinding.FragmentAlbumTabBindingImpl;
import com.zentato.pelbelia.databinding.FragmentAudioChannelConfigBindingImpl;
import com.zentato.pelbelia.databinding.FragmentAudioFilePickerBindingImpl;
import com.zentato.pelbelia.databinding.FragmentBannerBindingImpl;
import com.zentato.pelbelia.databinding.FragmentBasePagerBindingImpl;
import com.zentato.pelbelia.databinding.FragmentBluetoothConnectionBindingImpl;
import com.zentato.pelbelia.databinding.FragmentBluetoothInfoBindingImpl;
import com.zentato.pelbelia.databinding.FragmentCutClipSettingsBindingImpl;
import com.zentato.pelbelia.databinding.FragmentCutFaceBindingImpl;
import com.zentato.pelbelia.databinding.FragmentCutMyVideoBindingImpl;
import com.zentato.pelbelia.databinding.FragmentCutTemplateBaseSettingBindingImpl;
import com.zentato.pelbelia.databinding.FragmentCutTemplateCanvasBindingImpl;
import com.zentato.pelbelia.databinding.FragmentCutTemplateEditBindingImpl;
import com.zentato.pelbelia.databinding.FragmentCutTemplateEditStyleBakBindingImpl;
import com.zentato.pelbelia.databinding.FragmentCutTemplateEditStyleBindingImpl;
import com.zentato.pelbelia.databinding.FragmentCutTemplateSelectBindingImpl;
import com.zentato.pelbelia.databinding.FragmentCutVideoCheckinBindingImpl;
import com.zentato.pelbelia.databinding.FragmentCutVideoMainBindingImpl;
import com.zentato.pelbelia.databinding.FragmentCutVideoRouteBindingImpl;
import com.zentato.pelbelia.databinding.FragmentDetailBindingImpl;
import com.zentato.pelbelia.databinding.FragmentDevBleSetBindingImpl;
import com.zentato.pelbelia.databinding.FragmentDeviceControlBakBindingImpl;
import com.zentato.pelbelia.databinding.FragmentDeviceControlBindingImpl;
import com.zentato.pelbelia.databinding.FragmentDeviceUpgradeBindingImpl;
import com.zentato.pelbelia.databinding.FragmentDevicesManageBindingImpl;
import com.zentato.pelbelia.databinding.FragmentDouyinBindingImpl;
import com.zentato.pelbelia.databinding.FragmentDouyinStreamBindingImpl;
import com.zentato.pelbelia.databinding.FragmentFaceCaptureBindingImpl;
import com.zentato.pelbelia.databinding.FragmentFaceVideoMainBindingImpl;
import com.zentato.pelbelia.databinding.FragmentFaceVideoRegisterBindingImpl;
import com.zentato.pelbelia.databinding.FragmentFaqBindingImpl;
import com.zentato.pelbelia.databinding.FragmentFeedBackBindingImpl;
import com.zentato.pelbelia.databinding.FragmentFileCategoryBindingImpl;
import com.zentato.pelbelia.databinding.FragmentFormBindingImpl;
import com.zentato.pelbelia.databinding.FragmentKeyboardManageBindingImpl;
import com.zentato.pelbelia.databinding.FragmentLedFunctionBindingImpl;
import com.zentato.pelbelia.databinding.FragmentMeAboutBindingImpl;
import com.zentato.pelbelia.databinding.FragmentMeetingBindingImpl;
import com.zentato.pelbelia.databinding.FragmentMeetingChapterTabBindingImpl;
import com.zentato.pelbelia.databinding.FragmentMeetingDetailBindingImpl;
import com.zentato.pelbelia.databinding.FragmentMeetingKeyPointTabBindingImpl;
import com.zentato.pelbelia.databinding.FragmentMeetingSpeakerTabBindingImpl;
import com.zentato.pelbelia.databinding.FragmentMeetingTranscriptTabBindingImpl;
import com.zentato.pelbelia.databinding.FragmentMoreFunctionBindingImpl;
import com.zentato.pelbelia.databinding.FragmentMultiRvBindingImpl;
import com.zentato.pelbelia.databinding.FragmentMyWorksBindingImpl;
import com.zentato.pelbelia.databinding.FragmentNetworkBindingImpl;
import com.zentato.pelbelia.databinding.FragmentOneClickPublishBindingImpl;
import com.zentato.pelbelia.databinding.FragmentPhoneAlbumBindingImpl;
import com.zentato.pelbelia.databinding.FragmentPhoneAlbumSubBindingImpl;
import com.zentato.pelbelia.databinding.FragmentRecordBindingImpl;
import com.zentato.pelbelia.databinding.FragmentStreamManageBindingImpl;
import com.zentato.pelbelia.databinding.FragmentSubtitlePopupBindingImpl;
import com.zentato.pelbelia.databinding.FragmentSystemSetBindingImpl;
import com.zentato.pelbelia.databinding.FragmentTabBar0BindingImpl;
import com.zentato.pelbelia.databinding.FragmentTabBar1BakBindingImpl;
import com.zentato.pelbelia.databinding.FragmentTabBar1BindingImpl;
import com.zentato.pelbelia.databinding.FragmentTabBar2BindingImpl;
import com.zentato.pelbelia.databinding.FragmentTabBar3BindingImpl;
import com.zentato.pelbelia.databinding.FragmentTabBar4BindingImpl;
import com.zentato.pelbelia.databinding.FragmentTakePhotoBindingImpl;
import com.zentato.pelbelia.databinding.FragmentTemplateBindingImpl;
import com.zentato.pelbelia.databinding.FragmentTemplateDetailBindingImpl;
import com.zentato.pelbelia.databinding.FragmentTemplateEditBindingImpl;
import com.zentato.pelbelia.databinding.FragmentUserBookBindingImpl;
import com.zentato.pelbelia.databinding.FragmentUserBookJsBindingImpl;
import com.zentato.pelbelia.databinding.FragmentUserLogoffBindingImpl;
import com.zentato.pelbelia.databinding.FragmentUserPolicyBindingImpl;
import com.zentato.pelbelia.databinding.FragmentUserRegisterBindingImpl;
import com.zentato.pelbelia.databinding.FragmentVersionUpdateBindingImpl;
import com.zentato.pelbelia.databinding.FragmentViewpagerBindingImpl;
import com.zentato.pelbelia.databinding.FragmentVipCenterBindingImpl;
import com.zentato.pelbelia.databinding.FragmentYstreamerAudioSettingsBindingImpl;
import com.zentato.pelbelia.databinding.FragmentYstreamerDeviceInfoBindingImpl;
import com.zentato.pelbelia.databinding.FragmentYstreamerKeySettingsBindingImpl;
import com.zentato.pelbelia.databinding.FragmentYstreamerMicGainBindingImpl;
import com.zentato.pelbelia.databinding.FragmentPelbeliaAlbumBindingImpl;
import com.zentato.pelbelia.databinding.FrammentCommunityMainBindingImpl;
import com.zentato.pelbelia.databinding.HomeActivityBindingImpl;
import com.zentato.pelbelia.databinding.ItemAddButtonBindingImpl;
import com.zentato.pelbelia.databinding.ItemAlbumGroupBindingImpl;
import com.zentato.pelbelia.databinding.ItemAlbumSelectedBindingImpl;
import com.zentato.pelbelia.databinding.ItemAudioFileBindingImpl;
import com.zentato.pelbelia.databinding.ItemCommunityChildBindingImpl;
import com.zentato.pelbelia.databinding.ItemCommunityMainBindingImpl;
import com.zentato.pelbelia.databinding.ItemCustomWifiBindingImpl;
import com.zentato.pelbelia.databinding.ItemCutFaceManageBindingImpl;
import com.zentato.pelbelia.databinding.ItemCutMyVideoManageBindingImpl;
import com.zentato.pelbelia.databinding.ItemCutTemplateSelectBindingImpl;
import com.zentato.pelbelia.databinding.ItemCutVideoRouteBindingImpl;
import com.zentato.pelbelia.databinding.ItemDevBleBindingImpl;
import com.zentato.pelbelia.databinding.ItemDeviceCardBindingImpl;
import com.zentato.pelbelia.databinding.ItemDeviceManageBindingImpl;
import com.zentato.pelbelia.databinding.ItemFaceCaptureBindingImpl;
import com.zentato.pelbelia.databinding.ItemFileCategoryBindingImpl;
import com.zentato.pelbelia.databinding.ItemFileListBindingImpl;
import com.zentato.pelbelia.databinding.ItemFunctionCardBindingImpl;
import com.zentato.pelbelia.databinding.ItemMediaBindingImpl;
import com.zentato.pelbelia.databinding.ItemMeetingKeyPointBindingImpl;
import com.zentato.pelbelia.databinding.ItemMeetingSpeakerBindingImpl;
import com.zentato.pelbelia.databinding.ItemMeetingTaskBindingImpl;
import com.zentato.pelbelia.databinding.ItemMeetingTranscriptBindingImpl;
import com.zentato.pelbelia.databinding.ItemMultiHeadBindingImpl;
import com.zentato.pelbelia.databinding.ItemMultiRvLeftBindingImpl;
import com.zentato.pelbelia.databinding.ItemMultiRvRightBindingImpl;
import com.zentato.pelbelia.databinding.ItemMyWorkBindingImpl;
import com.zentato.pelbelia.databinding.ItemNetworkBindingImpl;
import com.zentato.pelbelia.databinding.ItemNetworkCameraSelectBindingImpl;
import com.zentato.pelbelia.databinding.ItemPhoneAlbumCategoryBindingImpl;
import com.zentato.pelbelia.databinding.ItemPhoneAlbumHeaderBindingImpl;
import com.zentato.pelbelia.databinding.ItemPhoneAlbumPhotoBindingImpl;
import com.zentato.pelbelia.databinding.ItemPhoneAlbumSelectedBindingImpl;
import com.zentato.pelbelia.databinding.ItemSelectedFileBindingImpl;
import com.zentato.pelbelia.databinding.ItemSubtitleBindingImpl;
import com.zentato.pelbelia.databinding.ItemTabBar3ListBindingImpl;
import com.zentato.pelbelia.databinding.ItemTaskBindingImpl;
import com.zentato.pelbelia.databinding.ItemTaskDetialBindingImpl;
import com.zentato.pelbelia.databinding.ItemTemplateCardBindingImpl;
import com.zentato.pelbelia.databinding.ItemUvcCameraSelectBindingImpl;
import com.zentato.pelbelia.databinding.ItemViewpagerBindingImpl;
import com.zentato.pelbelia.databinding.ItemVipCenterBindingImpl;
import com.zentato.pelbelia.databinding.ItemWifiBindingImpl;
import com.zentato.pelbelia.databinding.LayoutToolbarBindingImpl;
import com.zentato.pelbelia.databinding.LayoutToolbarClipEditBindingImpl;
import com.zentato.pelbelia.databinding.LayoutToolbarTemplateSelectBindingImpl;
import com.zentato.pelbelia.databinding.MyDeviceFragmentBindingImpl;
import com.zentato.pelbelia.databinding.PopupCustomWifiListBindingImpl;
import com.zentato.pelbelia.databinding.PopupNetworkCameraSelectBindingImpl;
import com.zentato.pelbelia.databinding.PopupUvcCameraSelectBindingImpl;
import com.zentato.pelbelia.databinding.PopupWifiListBindingImpl;
import com.zentato.pelbelia.databinding.TaskDetialFragmentBindingImpl;
import com.zentato.pelbelia.databinding.TaskFragmentBindingImpl;
import com.zentato.pelbelia.databinding.TaskSettingFragmentBindingImpl;
import com.zentato.pelbelia.databinding.TimelineItemBakBindingImpl;
import com.zentato.pelbelia.databinding.TimelineItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids from the imported R class, and values are the dense indices 1 to
   * 144 that the helper switches use as case labels. SparseIntArray.get returns 0 for an absent
   * key, so no layout may be given index 0, because callers read 0 as "not a layout of this
   * mapper". The capacity of 144 covers the entry count, so the static block fills the table
   * without growing its backing arrays.
   */
  private static final SparseIntArray layoutIdToIndex = new SparseIntArray(144);

  static {
    // The index stored for a layout must equal the case label that builds that layout's binding,
    // and that label must sit in the right band of 50. For example, activity_album gets 1,
    // getDataBinder sends it to helper 0 because (1 - 1) / 50 = 0, and case 1 there builds
    // ActivityAlbumBindingImpl. If the same resource id were put twice, only the later index would
    // be kept.
    layoutIdToIndex.put(R.layout.activity_album, 1);
    layoutIdToIndex.put(R.layout.activity_cut_template_edit, 2);
    layoutIdToIndex.put(R.layout.activity_demo, 3);
    layoutIdToIndex.put(R.layout.activity_file, 4);
    layoutIdToIndex.put(R.layout.activity_login, 5);
    layoutIdToIndex.put(R.layout.activity_stream_camera, 6);
    layoutIdToIndex.put(R.layout.activity_stream_screen, 7);
    layoutIdToIndex.put(R.layout.activity_tab_bar, 8);
    layoutIdToIndex.put(R.layout.activity_template_edit, 9);
    // Entries appear in the same ascending index order as the helper cases, so a layout's index
    // can be checked against its case by position. SparseIntArray keeps its keys sorted by
    // resource id internally, so this listing order has no effect on lookups.
    layoutIdToIndex.put(R.layout.fragment_album_tab, 10);
    layoutIdToIndex.put(R.layout.fragment_audio_channel_config, 11);
    layoutIdToIndex.put(R.layout.fragment_audio_file_picker, 12);
    layoutIdToIndex.put(R.layout.fragment_banner, 13);
    layoutIdToIndex.put(R.layout.fragment_base_pager, 14);
    layoutIdToIndex.put(R.layout.fragment_bluetooth_connection, 15);
    layoutIdToIndex.put(R.layout.fragment_bluetooth_info, 16);
    layoutIdToIndex.put(R.layout.fragment_cut_clip_settings, 17);
    layoutIdToIndex.put(R.layout.fragment_cut_face, 18);
    layoutIdToIndex.put(R.layout.fragment_cut_my_video, 19);
    layoutIdToIndex.put(R.layout.fragment_cut_template_base_setting, 20);
    layoutIdToIndex.put(R.layout.fragment_cut_template_canvas, 21);
    layoutIdToIndex.put(R.layout.fragment_cut_template_edit, 22);
    layoutIdToIndex.put(R.layout.fragment_cut_template_edit_style, 23);
    // This entry gets 24, right after fragment_cut_template_edit_style at 23. The two are separate
    // entries with separate tags and binding classes. Pairing an index with the wrong one of them
    // is not detected here and only shows up as an IllegalArgumentException when a view of that
    // layout is bound.
    layoutIdToIndex.put(R.layout.fragment_cut_template_edit_style_bak, 24);
    layoutIdToIndex.put(R.layout.fragment_cut_template_select, 25);
    layoutIdToIndex.put(R.layout.fragment_cut_video_checkin, 26);
    layoutIdToIndex.put(R.layout.fragment_cut_video_main, 27);
    layoutIdToIndex.put(R.layout.fragment_cut_video_route, 28);
    layoutIdToIndex.put(R.layout.fragment_detail, 29);
    layoutIdToIndex.put(R.layout.fragment_dev_ble_set, 30);
    layoutIdToIndex.put(R.layout.fragment_device_control, 31);
    layoutIdToIndex.put(R.layout.fragment_device_control_bak, 32);
    layoutIdToIndex.put(R.layout.fragment_device_upgrade, 33);
    layoutIdToIndex.put(R.layout.fragment_devices_manage, 34);
    layoutIdToIndex.put(R.layout.fragment_douyin, 35);
    layoutIdToIndex.put(R.layout.fragment_douyin_stream, 36);
    layoutIdToIndex.put(R.layout.fragment_face_capture, 37);
    layoutIdToIndex.put(R.layout.fragment_face_video_main, 38);
    layoutIdToIndex.put(R.layout.fragment_face_video_register, 39);
    layoutIdToIndex.put(R.layout.fragment_faq, 40);
    layoutIdToIndex.put(R.layout.fragment_feed_back, 41);
    layoutIdToIndex.put(R.layout.fragment_file_category, 42);
    layoutIdToIndex.put(R.layout.fragment_form, 43);
    layoutIdToIndex.put(R.layout.fragment_keyboard_manage, 44);
    layoutIdToIndex.put(R.layout.fragment_led_function, 45);
    layoutIdToIndex.put(R.layout.fragment_me_about, 46);
    layoutIdToIndex.put(R.layout.fragment_meeting, 47);
    layoutIdToIndex.put(R.layout.fragment_meeting_chapter_tab, 48);
    layoutIdToIndex.put(R.layout.fragment_meeting_detail, 49);
    layoutIdToIndex.put(R.layout.fragment_meeting_key_point_tab, 50);
    layoutIdToIndex.put(R.layout.fragment_meeting_speaker_tab, 51);
    layoutIdToIndex.put(R.layout.fragment_meeting_transcript_tab, 52);
    layoutIdToIndex.put(R.layout.fragment_more_function, 53);
    layoutIdToIndex.put(R.layout.fragment_multi_rv, 54);
    layoutIdToIndex.put(R.layout.fragment_my_works, 55);
    layoutIdToIndex.put(R.layout.fragment_network, 56);
    layoutIdToIndex.put(R.layout.fragment_one_click_publish, 57);
    layoutIdToIndex.put(R.layout.fragment_phone_album, 58);
    layoutIdToIndex.put(R.layout.fragment_phone_album_sub, 59);
    layoutIdToIndex.put(R.layout.fragment_record, 60);
    layoutIdToIndex.put(R.layout.fragment_stream_manage, 61);
    layoutIdToIndex.put(R.layout.fragment_subtitle_popup, 62);
    layoutIdToIndex.put(R.layout.fragment_system_set, 63);
    // Index 64 lies in band 1, since (64 - 1) / 50 = 1, so helper 1 handles fragment_tab_bar_0.
    // The digit at the end of a layout name has no bearing on which helper runs.
    layoutIdToIndex.put(R.layout.fragment_tab_bar_0, 64);
    layoutIdToIndex.put(R.layout.fragment_tab_bar_1, 65);
    layoutIdToIndex.put(R.layout.fragment_tab_bar_1_bak, 66);
    layoutIdToIndex.put(R.layout.fragment_tab_bar_2, 67);
    layoutIdToIndex.put(R.layout.fragment_tab_bar_3, 68);
    layoutIdToIndex.put(R.layout.fragment_tab_bar_4, 69);
    layoutIdToIndex.put(R.layout.fragment_take_photo, 70);
    layoutIdToIndex.put(R.layout.fragment_template, 71);
    layoutIdToIndex.put(R.layout.fragment_template_detail, 72);
    layoutIdToIndex.put(R.layout.fragment_template_edit, 73);
    layoutIdToIndex.put(R.layout.fragment_user_book, 74);
    layoutIdToIndex.put(R.layout.fragment_user_book_js, 75);
    layoutIdToIndex.put(R.layout.fragment_user_logoff, 76);
    layoutIdToIndex.put(R.layout.fragment_user_policy, 77);
    layoutIdToIndex.put(R.layout.fragment_user_register, 78);
    layoutIdToIndex.put(R.layout.fragment_version_update, 79);
    layoutIdToIndex.put(R.layout.fragment_viewpager, 80);
    layoutIdToIndex.put(R.layout.fragment_vip_center, 81);
    layoutIdToIndex.put(R.layout.fragment_ystreamer_audio_settings, 82);
    layoutIdToIndex.put(R.layout.fragment_ystreamer_device_info, 83);
    layoutIdToIndex.put(R.layout.fragment_ystreamer_key_settings, 84);
    layoutIdToIndex.put(R.layout.fragment_ystreamer_mic_gain, 85);
    // Index 86 comes after the four layouts at 82–85 and breaks the otherwise alphabetical run of
    // names. Indices only need to be unique and to agree with the case labels, so the order of
    // names carries no meaning for lookup.
    layoutIdToIndex.put(R.layout.fragment_pelbelia_album, 86);
    // The spelling "framment" in this resource name must match the tag literal in case 87 and the
    // key in layoutIdByTag letter for letter. A mismatch in any one of the three makes this layout
    // unbindable.
    layoutIdToIndex.put(R.layout.framment_community_main, 87);
    // home_activity sits between the fragment and item layouts at 88. (88 - 1) / 50 = 1 routes it
    // to helper 1, the same helper that covers the later fragment layouts.
    layoutIdToIndex.put(R.layout.home_activity, 88);
    layoutIdToIndex.put(R.layout.item_add_button, 89);
    layoutIdToIndex.put(R.layout.item_album_group, 90);
    layoutIdToIndex.put(R.layout.item_album_selected, 91);
    layoutIdToIndex.put(R.layout.item_audio_file, 92);
    layoutIdToIndex.put(R.layout.item_community_child, 93);
    layoutIdToIndex.put(R.layout.item_community_main, 94);
    layoutIdToIndex.put(R.layout.item_custom_wifi, 95);
    layoutIdToIndex.put(R.layout.item_cut_face_manage, 96);
    layoutIdToIndex.put(R.layout.item_cut_my_video_manage, 97);
    layoutIdToIndex.put(R.layout.item_cut_template_select, 98);
    layoutIdToIndex.put(R.layout.item_cut_video_route, 99);
    layoutIdToIndex.put(R.layout.item_dev_ble, 100);
    layoutIdToIndex.put(R.layout.item_device_card, 101);
    layoutIdToIndex.put(R.layout.item_device_manage, 102);
    layoutIdToIndex.put(R.layout.item_face_capture, 103);
    layoutIdToIndex.put(R.layout.item_file_category, 104);
    layoutIdToIndex.put(R.layout.item_file_list, 105);
    layoutIdToIndex.put(R.layout.item_function_card, 106);
    layoutIdToIndex.put(R.layout.item_media, 107);
    layoutIdToIndex.put(R.layout.item_meeting_key_point, 108);
    layoutIdToIndex.put(R.layout.item_meeting_speaker, 109);
    layoutIdToIndex.put(R.layout.item_meeting_task, 110);
    layoutIdToIndex.put(R.layout.item_meeting_transcript, 111);
    layoutIdToIndex.put(R.layout.item_multi_head, 112);
    layoutIdToIndex.put(R.layout.item_multi_rv_left, 113);
    layoutIdToIndex.put(R.layout.item_multi_rv_right, 114);
    layoutIdToIndex.put(R.layout.item_my_work, 115);
    layoutIdToIndex.put(R.layout.item_network, 116);
    layoutIdToIndex.put(R.layout.item_network_camera_select, 117);
    layoutIdToIndex.put(R.layout.item_phone_album_category, 118);
    layoutIdToIndex.put(R.layout.item_phone_album_header, 119);
    layoutIdToIndex.put(R.layout.item_phone_album_photo, 120);
    layoutIdToIndex.put(R.layout.item_phone_album_selected, 121);
    layoutIdToIndex.put(R.layout.item_selected_file, 122);
    layoutIdToIndex.put(R.layout.item_subtitle, 123);
    layoutIdToIndex.put(R.layout.item_tab_bar_3_list, 124);
    layoutIdToIndex.put(R.layout.item_task, 125);
    // The spelling "detial" runs consistently through the resource name, the tag
    // "layout/item_task_detial_0" and the class ItemTaskDetialBindingImpl. Renaming only one of
    // them would break the exact string match in case 126.
    layoutIdToIndex.put(R.layout.item_task_detial, 126);
    layoutIdToIndex.put(R.layout.item_template_card, 127);
    layoutIdToIndex.put(R.layout.item_uvc_camera_select, 128);
    layoutIdToIndex.put(R.layout.item_viewpager, 129);
    layoutIdToIndex.put(R.layout.item_vip_center, 130);
    layoutIdToIndex.put(R.layout.item_wifi, 131);
    layoutIdToIndex.put(R.layout.layout_toolbar, 132);
    layoutIdToIndex.put(R.layout.layout_toolbar_clip_edit, 133);
    layoutIdToIndex.put(R.layout.layout_toolbar_template_select, 134);
    layoutIdToIndex.put(R.layout.my_device_fragment, 135);
    layoutIdToIndex.put(R.layout.popup_custom_wifi_list, 136);
    layoutIdToIndex.put(R.layout.popup_network_camera_select, 137);
    layoutIdToIndex.put(R.layout.popup_uvc_camera_select, 138);
    layoutIdToIndex.put(R.layout.popup_wifi_list, 139);
    layoutIdToIndex.put(R.layout.task_detial_fragment, 140);
    layoutIdToIndex.put(R.layout.task_fragment, 141);
    layoutIdToIndex.put(R.layout.task_setting_fragment, 142);
    layoutIdToIndex.put(R.layout.timeline_item, 143);
    // timeline_item_bak takes 144, the highest index, and reaches helper 2 because (144 - 1) / 50
    // = 2. A 145th layout would still route to helper 2. An index of 151 or above would give
    // switchIndex 3, for which getDataBinder has no case, so it would return null.
    layoutIdToIndex.put(R.layout.timeline_item_bak, 144);
  }

  /**
   * Builds bindings for indices 1 to 50. Each case compares the root view's tag with the single
   * exact string for its layout, then either constructs that layout's binding class or throws
   * IllegalArgumentException naming the layout and echoing the tag received. The string literal is
   * the receiver of equals, so a tag that is not a String, such as an Integer, compares false and
   * is rejected. An index outside 1–50 matches no case and falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
        // The index arrives from getDataBinder already known to be positive and within this band.
        // This helper does not repeat those checks.
        switch(localizedLayoutId) {
          case  1: {
            // A tag is "layout/" plus the layout name plus "_0", which here gives
            // "layout/activity_album_0". This is the same key that layoutIdByTag maps back to
            // R.layout.activity_album, so a tag accepted here resolves through getLayoutId to this
            // layout's id.
            if ("layout/activity_album_0".equals(tag)) {
              return new ActivityAlbumBindingImpl(component, view);
            }
            // The message names the layout this index belongs to and appends the tag actually
            // found. A view inflated from some other layout but passed this layout's id therefore
            // shows both names in the exception text.
            throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
          }
          case  2: {
            if ("layout/activity_cut_template_edit_0".equals(tag)) {
              return new ActivityCutTemplateEditBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_cut_template_edit is invalid. Received: " + tag);
          }
          case  3: {
            if ("layout/activity_demo_0".equals(tag)) {
              return new ActivityDemoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_demo is invalid. Received: " + tag);
          }
          case  4: {
            if ("layout/activity_file_0".equals(tag)) {
              return new ActivityFileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_file is invalid. Received: " + tag);
          }
          case  5: {
            if ("layout/activity_login_0".equals(tag)) {
              return new ActivityLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          case  6: {
            if ("layout/activity_stream_camera_0".equals(tag)) {
              return new ActivityStreamCameraBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_stream_camera is invalid. Received: " + tag);
          }
          case  7: {
            if ("layout/activity_stream_screen_0".equals(tag)) {
              return new ActivityStreamScreenBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_stream_screen is invalid. Received: " + tag);
          }
          case  8: {
            // "layout/activity_tab_bar_0" is activity_tab_bar with its own "_0" suffix, not a
            // reference to fragment_tab_bar_0. That layout's tag is checked separately in helper 1
            // as "layout/fragment_tab_bar_0_0".
            if ("layout/activity_tab_bar_0".equals(tag)) {
              return new ActivityTabBarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_tab_bar is invalid. Received: " + tag);
          }
          case  9: {
            if ("layout/activity_template_edit_0".equals(tag)) {
              return new ActivityTemplateEditBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_template_edit is invalid. Received: " + tag);
          }
          case  10: {
            if ("layout/fragment_album_tab_0".equals(tag)) {
              return new FragmentAlbumTabBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_album_tab is invalid. Received: " + tag);
          }
          case  11: {
            if ("layout/fragment_audio_channel_config_0".equals(tag)) {
              return new FragmentAudioChannelConfigBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_audio_channel_config is invalid. Received: " + tag);
          }
          case  12: {
            if ("layout/fragment_audio_file_picker_0".equals(tag)) {
              return new FragmentAudioFilePickerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_audio_file_picker is invalid. Received: " + tag);
          }
          case  13: {
            if ("layout/fragment_banner_0".equals(tag)) {
              return new FragmentBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_banner is invalid. Received: " + tag);
          }
          case  14: {
            if ("layout/fragment_base_pager_0".equals(tag)) {
              return new FragmentBasePagerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_base_pager is invalid. Received: " + tag);
          }
          case  15: {
            if ("layout/fragment_bluetooth_connection_0".equals(tag)) {
              return new FragmentBluetoothConnectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bluetooth_connection is invalid. Received: " + tag);
          }
          case  16: {
            if ("layout/fragment_bluetooth_info_0".equals(tag)) {
              return new FragmentBluetoothInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bluetooth_info is invalid. Received: " + tag);
          }
          case  17: {
            if ("layout/fragment_cut_clip_settings_0".equals(tag)) {
              return new FragmentCutClipSettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_cut_clip_settings is invalid. Received: " + tag);
          }
          case  18: {
            if ("layout/fragment_cut_face_0".equals(tag)) {
              return new FragmentCutFaceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_cut_face is invalid. Received: " + tag);
          }
          case  19: {
            if ("layout/fragment_cut_my_video_0".equals(tag)) {
              return new FragmentCutMyVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_cut_my_video is invalid. Received: " + tag);
          }
          case  20: {
            if ("layout/fragment_cut_template_base_setting_0".equals(tag)) {
              return new FragmentCutTemplateBaseSettingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_cut_template_base_setting is invalid. Received: " + tag);
          }
          case  21: {
            if ("layout/fragment_cut_template_canvas_0".equals(tag)) {
              return new FragmentCutTemplateCanvasBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_cut_template_canvas is invalid. Received: " + tag);
          }
          case  22: {
            if ("layout/fragment_cut_template_edit_0".equals(tag)) {
              return new FragmentCutTemplateEditBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_cut_template_edit is invalid. Received: " + tag);
          }
          case  23: {
            // Only an exact match counts. "layout/fragment_cut_template_edit_style_bak_0" begins
            // with the same characters as this tag but is a different string, so a view carrying
            // the _bak tag is rejected here and is accepted only by case 24.
            if ("layout/fragment_cut_template_edit_style_0".equals(tag)) {
              return new FragmentCutTemplateEditStyleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_cut_template_edit_style is invalid. Received: " + tag);
          }
          case  24: {
            if ("layout/fragment_cut_template_edit_style_bak_0".equals(tag)) {
              return new FragmentCutTemplateEditStyleBakBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_cut_template_edit_style_bak is invalid. Received: " + tag);
          }
          case  25: {
            if ("layout/fragment_cut_template_select_0".equals(tag)) {
              return new FragmentCutTemplateSelectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_cut_template_select is invalid. Received: " + tag);
          }
          case  26: {
            if ("layout/fragment_cut_video_checkin_0".equals(tag)) {
              return new FragmentCutVideoCheckinBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_cut_video_checkin is invalid. Received: " + tag);
          }
          case  27: {
            if ("layout/fragment_cut_video_main_0".equals(tag)) {
              return new FragmentCutVideoMainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_cut_video_main is invalid. Received: " + tag);
          }
          case  28: {
            if ("layout/fragment_cut_video_route_0".equals(tag)) {
              return new FragmentCutVideoRouteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_cut_video_route is invalid. Received: " + tag);
          }
          case  29: {
            if ("layout/fragment_detail_0".equals(tag)) {
              return new FragmentDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
          }
          case  30: {
            if ("layout/fragment_dev_ble_set_0".equals(tag)) {
              return new FragmentDevBleSetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_dev_ble_set is invalid. Received: " + tag);
          }
          case  31: {
            if ("layout/fragment_device_control_0".equals(tag)) {
              return new FragmentDeviceControlBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_device_control is invalid. Received: " + tag);
          }
          case  32: {
            // fragment_device_control (31) and fragment_device_control_bak (32) sit side by side
            // with distinct tags and binding classes. Swapping their indices in layoutIdToIndex
            // without swapping these two cases would make binding either layout throw.
            if ("layout/fragment_device_control_bak_0".equals(tag)) {
              return new FragmentDeviceControlBakBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_device_control_bak is invalid. Received: " + tag);
          }
          case  33: {
            if ("layout/fragment_device_upgrade_0".equals(tag)) {
              return new FragmentDeviceUpgradeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_device_upgrade is invalid. Received: " + tag);
          }
          case  34: {
            if ("layout/fragment_devices_manage_0".equals(tag)) {
              return new FragmentDevicesManageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_devices_manage is invalid. Received: " + tag);
          }
          case  35: {
            if ("layout/fragment_douyin_0".equals(tag)) {
              return new FragmentDouyinBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_douyin is invalid. Received: " + tag);
          }
          case  36: {
            if ("layout/fragment_douyin_stream_0".equals(tag)) {
              return new FragmentDouyinStreamBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_douyin_stream is invalid. Received: " + tag);
          }
          case  37: {
            if ("layout/fragment_face_capture_0".equals(tag)) {
              return new FragmentFaceCaptureBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_face_capture is invalid. Received: " + tag);
          }
          case  38: {
            if ("layout/fragment_face_video_main_0".equals(tag)) {
              return new FragmentFaceVideoMainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_face_video_main is invalid. Received: " + tag);
          }
          case  39: {
            if ("layout/fragment_face_video_register_0".equals(tag)) {
              return new FragmentFaceVideoRegisterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_face_video_register is invalid. Received: " + tag);
          }
          case  40: {
            if ("layout/fragment_faq_0".equals(tag)) {
              return new FragmentFaqBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
          }
          case  41: {
            if ("layout/fragment_feed_back_0".equals(tag)) {
              return new FragmentFeedBackBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_feed_back is invalid. Received: " + tag);
          }
          case  42: {
            if ("layout/fragment_file_category_0".equals(tag)) {
              return new FragmentFileCategoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_file_category is invalid. Received: " + tag);
          }
          case  43: {
            if ("layout/fragment_form_0".equals(tag)) {
              return new FragmentFormBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_form is invalid. Received: " + tag);
          }
          case  44: {
            if ("layout/fragment_keyboard_manage_0".equals(tag)) {
              return new FragmentKeyboardManageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_keyboard_manage is invalid. Received: " + tag);
          }
          case  45: {
            if ("layout/fragment_led_function_0".equals(tag)) {
              return new FragmentLedFunctionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_led_function is invalid. Received: " + tag);
          }
          case  46: {
            if ("layout/fragment_me_about_0".equals(tag)) {
              return new FragmentMeAboutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_me_about is invalid. Received: " + tag);
          }
          case  47: {
            if ("layout/fragment_meeting_0".equals(tag)) {
              return new FragmentMeetingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_meeting is invalid. Received: " + tag);
          }
          case  48: {
            if ("layout/fragment_meeting_chapter_tab_0".equals(tag)) {
              return new FragmentMeetingChapterTabBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_meeting_chapter_tab is invalid. Received: " + tag);
          }
          case  49: {
            if ("layout/fragment_meeting_detail_0".equals(tag)) {
              return new FragmentMeetingDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_meeting_detail is invalid. Received: " + tag);
          }
          // Index 50 is the last one this helper accepts: (50 - 1) / 50 = 0 keeps it in band 0,
          // while 51 gives 50 / 50 = 1 and goes to the next helper. Moving a layout across a band
          // boundary means moving its case block to the other helper as well as renumbering it.
          case  50: {
            if ("layout/fragment_meeting_key_point_tab_0".equals(tag)) {
              return new FragmentMeetingKeyPointTabBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_meeting_key_point_tab is invalid. Received: " + tag);
          }
      }
      // Reached only when no case label matches, that is, for an index outside 1–50. getDataBinder
      // never passes such an index, and every matching case returns or throws before this line.
      return null;
  }

  /**
   * Follows the same tag-check-then-construct pattern as helper 0, for indices 51 to 100. That
   * band covers the later fragment layouts, the home activity and the first item layouts. For an
   * index it owns, it never returns null: a wrong or non-String tag ends in
   * IllegalArgumentException.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
          // This is the first index of the band: getDataBinder computes (51 - 1) / 50 = 1 and
          // calls this helper. Its neighbour at 50, fragment_meeting_key_point_tab, stays in
          // helper 0.
          case  51: {
            if ("layout/fragment_meeting_speaker_tab_0".equals(tag)) {
              return new FragmentMeetingSpeakerTabBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_meeting_speaker_tab is invalid. Received: " + tag);
          }
          case  52: {
            if ("layout/fragment_meeting_transcript_tab_0".equals(tag)) {
              return new FragmentMeetingTranscriptTabBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_meeting_transcript_tab is invalid. Received: " + tag);
          }
          case  53: {
            if ("layout/fragment_more_function_0".equals(tag)) {
              return new FragmentMoreFunctionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_more_function is invalid. Received: " + tag);
          }
          case  54: {
            if ("layout/fragment_multi_rv_0".equals(tag)) {
              return new FragmentMultiRvBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_multi_rv is invalid. Received: " + tag);
          }
          case  55: {
            if ("layout/fragment_my_works_0".equals(tag)) {
              return new FragmentMyWorksBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_works is invalid. Received: " + tag);
          }
          case  56: {
            if ("layout/fragment_network_0".equals(tag)) {
              return new FragmentNetworkBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_network is invalid. Received: " + tag);
          }
          case  57: {
            if ("layout/fragment_one_click_publish_0".equals(tag)) {
              return new FragmentOneClickPublishBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_one_click_publish is invalid. Received: " + tag);
          }
          case  58: {
            if ("layout/fragment_phone_album_0".equals(tag)) {
              return new FragmentPhoneAlbumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_phone_album is invalid. Received: " + tag);
          }
          case  59: {
            if ("layout/fragment_phone_album_sub_0".equals(tag)) {
              return new FragmentPhoneAlbumSubBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_phone_album_sub is invalid. Received: " + tag);
          }
          case  60: {
            if ("layout/fragment_record_0".equals(tag)) {
              return new FragmentRecordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
          }
          case  61: {
            if ("layout/fragment_stream_manage_0".equals(tag)) {
              return new FragmentStreamManageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_stream_manage is invalid. Received: " + tag);
          }
          case  62: {
            if ("layout/fragment_subtitle_popup_0".equals(tag)) {
              return new FragmentSubtitlePopupBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_subtitle_popup is invalid. Received: " + tag);
          }
          case  63: {
            if ("layout/fragment_system_set_0".equals(tag)) {
              return new FragmentSystemSetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_system_set is invalid. Received: " + tag);
          }
          case  64: {
            // The layout name already ends in "_0", and the tag still gets its own "_0" appended,
            // giving "layout/fragment_tab_bar_0_0". A tag of just "layout/fragment_tab_bar_0"
            // would be rejected here.
            if ("layout/fragment_tab_bar_0_0".equals(tag)) {
              return new FragmentTabBar0BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tab_bar_0 is invalid. Received: " + tag);
          }
          case  65: {
            if ("layout/fragment_tab_bar_1_0".equals(tag)) {
              return new FragmentTabBar1BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tab_bar_1 is invalid. Received: " + tag);
          }
          case  66: {
            // fragment_tab_bar_1 (65) and fragment_tab_bar_1_bak (66) differ only by the "_bak"
            // part of their tags. The check compares whole strings, so each layout is accepted
            // only in its own case.
            if ("layout/fragment_tab_bar_1_bak_0".equals(tag)) {
              return new FragmentTabBar1BakBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tab_bar_1_bak is invalid. Received: " + tag);
          }
          case  67: {
            if ("layout/fragment_tab_bar_2_0".equals(tag)) {
              return new FragmentTabBar2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tab_bar_2 is invalid. Received: " + tag);
          }
          case  68: {
            if ("layout/fragment_tab_bar_3_0".equals(tag)) {
              return new FragmentTabBar3BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tab_bar_3 is invalid. Received: " + tag);
          }
          case  69: {
            if ("layout/fragment_tab_bar_4_0".equals(tag)) {
              return new FragmentTabBar4BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tab_bar_4 is invalid. Received: " + tag);
          }
          case  70: {
            if ("layout/fragment_take_photo_0".equals(tag)) {
              return new FragmentTakePhotoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_take_photo is invalid. Received: " + tag);
          }
          case  71: {
            if ("layout/fragment_template_0".equals(tag)) {
              return new FragmentTemplateBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_template is invalid. Received: " + tag);
          }
          case  72: {
            if ("layout/fragment_template_detail_0".equals(tag)) {
              return new FragmentTemplateDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_template_detail is invalid. Received: " + tag);
          }
          case  73: {
            if ("layout/fragment_template_edit_0".equals(tag)) {
              return new FragmentTemplateEditBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_template_edit is invalid. Received: " + tag);
          }
          case  74: {
            if ("layout/fragment_user_book_0".equals(tag)) {
              return new FragmentUserBookBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_user_book is invalid. Received: " + tag);
          }
          case  75: {
            if ("layout/fragment_user_book_js_0".equals(tag)) {
              return new FragmentUserBookJsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_user_book_js is invalid. Received: " + tag);
          }
          case  76: {
            if ("layout/fragment_user_logoff_0".equals(tag)) {
              return new FragmentUserLogoffBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_user_logoff is invalid. Received: " + tag);
          }
          case  77: {
            if ("layout/fragment_user_policy_0".equals(tag)) {
              return new FragmentUserPolicyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_user_policy is invalid. Received: " + tag);
          }
          case  78: {
            if ("layout/fragment_user_register_0".equals(tag)) {
              return new FragmentUserRegisterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_user_register is invalid. Received: " + tag);
          }
          case  79: {
            if ("layout/fragment_version_update_0".equals(tag)) {
              return new FragmentVersionUpdateBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_version_update is invalid. Received: " + tag);
          }
          case  80: {
            if ("layout/fragment_viewpager_0".equals(tag)) {
              return new FragmentViewpagerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_viewpager is invalid. Received: " + tag);
          }
          case  81: {
            if ("layout/fragment_vip_center_0".equals(tag)) {
              return new FragmentVipCenterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_vip_center is invalid. Received: " + tag);
          }
          case  82: {
            if ("layout/fragment_ystreamer_audio_settings_0".equals(tag)) {
              return new FragmentYstreamerAudioSettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_ystreamer_audio_settings is invalid. Received: " + tag);
          }
          case  83: {
            if ("layout/fragment_ystreamer_device_info_0".equals(tag)) {
              return new FragmentYstreamerDeviceInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_ystreamer_device_info is invalid. Received: " + tag);
          }
          case  84: {
            if ("layout/fragment_ystreamer_key_settings_0".equals(tag)) {
              return new FragmentYstreamerKeySettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_ystreamer_key_settings is invalid. Received: " + tag);
          }
          case  85: {
            if ("layout/fragment_ystreamer_mic_gain_0".equals(tag)) {
              return new FragmentYstreamerMicGainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_ystreamer_mic_gain is invalid. Received: " + tag);
          }
          case  86: {
            if ("layout/fragment_pelbelia_album_0".equals(tag)) {
              return new FragmentPelbeliaAlbumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pelbelia_album is invalid. Received: " + tag);
          }
          case  87: {
            if ("layout/framment_community_main_0".equals(tag)) {
              // The binding class carries the same "Framment" spelling as the resource and the
              // tag. All three are tied together only through this case and the two lookup tables.
              return new FrammentCommunityMainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for framment_community_main is invalid. Received: " + tag);
          }
          case  88: {
            if ("layout/home_activity_0".equals(tag)) {
              return new HomeActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
          }
          case  89: {
            if ("layout/item_add_button_0".equals(tag)) {
              return new ItemAddButtonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_add_button is invalid. Received: " + tag);
          }
          case  90: {
            if ("layout/item_album_group_0".equals(tag)) {
              return new ItemAlbumGroupBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_album_group is invalid. Received: " + tag);
          }
          case  91: {
            if ("layout/item_album_selected_0".equals(tag)) {
              return new ItemAlbumSelectedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_album_selected is invalid. Received: " + tag);
          }
          case  92: {
            if ("layout/item_audio_file_0".equals(tag)) {
              return new ItemAudioFileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_audio_file is invalid. Received: " + tag);
          }
          case  93: {
            if ("layout/item_community_child_0".equals(tag)) {
              return new ItemCommunityChildBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_child is invalid. Received: " + tag);
          }
          case  94: {
            if ("layout/item_community_main_0".equals(tag)) {
              return new ItemCommunityMainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_community_main is invalid. Received: " + tag);
          }
          case  95: {
            if ("layout/item_custom_wifi_0".equals(tag)) {
              return new ItemCustomWifiBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_custom_wifi is invalid. Received: " + tag);
          }
          case  96: {
            if ("layout/item_cut_face_manage_0".equals(tag)) {
              return new ItemCutFaceManageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cut_face_manage is invalid. Received: " + tag);
          }
          case  97: {
            if ("layout/item_cut_my_video_manage_0".equals(tag)) {
              return new ItemCutMyVideoManageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cut_my_video_manage is invalid. Received: " + tag);
          }
          case  98: {
            if ("layout/item_cut_template_select_0".equals(tag)) {
              return new ItemCutTemplateSelectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cut_template_select is invalid. Received: " + tag);
          }
          case  99: {
            if ("layout/item_cut_video_route_0".equals(tag)) {
              return new ItemCutVideoRouteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cut_video_route is invalid. Received: " + tag);
          }
          case  100: {
            // This is the last index of band 1: (100 - 1) / 50 = 1. The next layout,
            // item_device_card at 101, gives 100 / 50 = 2 and is handled by the third helper.
            if ("layout/item_dev_ble_0".equals(tag)) {
              return new ItemDevBleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_dev_ble is invalid. Received: " + tag);
          }
      }
      // Only an index outside 51–100 gets here, which getDataBinder's division never produces for
      // this helper.
      return null;
  }

  /**
   * Covers indices 101 to 144, holding the remaining item layouts, the toolbars, popups, task
   * screens and timeline items. The band formula reaches up to 150, so indices 145–150 would route
   * to this helper without any change to getDataBinder, as long as a matching case is added here.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
          case  101: {
            // This is the first index of band 2: getDataBinder computes (101 - 1) / 50 = 2 for
            // item_device_card. The three helpers' bands meet at 50/51 and 100/101 with no gap or
            // overlap.
            if ("layout/item_device_card_0".equals(tag)) {
              return new ItemDeviceCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_device_card is invalid. Received: " + tag);
          }
          case  102: {
            if ("layout/item_device_manage_0".equals(tag)) {
              return new ItemDeviceManageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_device_manage is invalid. Received: " + tag);
          }
          case  103: {
            if ("layout/item_face_capture_0".equals(tag)) {
              return new ItemFaceCaptureBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_face_capture is invalid. Received: " + tag);
          }
          case  104: {
            if ("layout/item_file_category_0".equals(tag)) {
              return new ItemFileCategoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_file_category is invalid. Received: " + tag);
          }
          case  105: {
            if ("layout/item_file_list_0".equals(tag)) {
              return new ItemFileListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_file_list is invalid. Received: " + tag);
          }
          case  106: {
            if ("layout/item_function_card_0".equals(tag)) {
              return new ItemFunctionCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_function_card is invalid. Received: " + tag);
          }
          case  107: {
            if ("layout/item_media_0".equals(tag)) {
              return new ItemMediaBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_media is invalid. Received: " + tag);
          }
          case  108: {
            if ("layout/item_meeting_key_point_0".equals(tag)) {
              return new ItemMeetingKeyPointBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_meeting_key_point is invalid. Received: " + tag);
          }
          case  109: {
            if ("layout/item_meeting_speaker_0".equals(tag)) {
              return new ItemMeetingSpeakerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_meeting_speaker is invalid. Received: " + tag);
          }
          case  110: {
            if ("layout/item_meeting_task_0".equals(tag)) {
              return new ItemMeetingTaskBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_meeting_task is invalid. Received: " + tag);
          }
          case  111: {
            if ("layout/item_meeting_transcript_0".equals(tag)) {
              return new ItemMeetingTranscriptBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_meeting_transcript is invalid. Received: " + tag);
          }
          case  112: {
            if ("layout/item_multi_head_0".equals(tag)) {
              return new ItemMultiHeadBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_multi_head is invalid. Received: " + tag);
          }
          case  113: {
            if ("layout/item_multi_rv_left_0".equals(tag)) {
              return new ItemMultiRvLeftBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_multi_rv_left is invalid. Received: " + tag);
          }
          case  114: {
            if ("layout/item_multi_rv_right_0".equals(tag)) {
              return new ItemMultiRvRightBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_multi_rv_right is invalid. Received: " + tag);
          }
          case  115: {
            if ("layout/item_my_work_0".equals(tag)) {
              return new ItemMyWorkBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_my_work is invalid. Received: " + tag);
          }
          case  116: {
            if ("layout/item_network_0".equals(tag)) {
              return new ItemNetworkBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_network is invalid. Received: " + tag);
          }
          case  117: {
            if ("layout/item_network_camera_select_0".equals(tag)) {
              return new ItemNetworkCameraSelectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_network_camera_select is invalid. Received: " + tag);
          }
          case  118: {
            if ("layout/item_phone_album_category_0".equals(tag)) {
              return new ItemPhoneAlbumCategoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_phone_album_category is invalid. Received: " + tag);
          }
          case  119: {
            if ("layout/item_phone_album_header_0".equals(tag)) {
              return new ItemPhoneAlbumHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_phone_album_header is invalid. Received: " + tag);
          }
          case  120: {
            if ("layout/item_phone_album_photo_0".equals(tag)) {
              return new ItemPhoneAlbumPhotoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_phone_album_photo is invalid. Received: " + tag);
          }
          case  121: {
            if ("layout/item_phone_album_selected_0".equals(tag)) {
              return new ItemPhoneAlbumSelectedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_phone_album_selected is invalid. Received: " + tag);
          }
          case  122: {
            if ("layout/item_selected_file_0".equals(tag)) {
              return new ItemSelectedFileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_selected_file is invalid. Received: " + tag);
          }
          case  123: {
            if ("layout/item_subtitle_0".equals(tag)) {
              return new ItemSubtitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_subtitle is invalid. Received: " + tag);
          }
          case  124: {
            if ("layout/item_tab_bar_3_list_0".equals(tag)) {
              return new ItemTabBar3ListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_tab_bar_3_list is invalid. Received: " + tag);
          }
          case  125: {
            if ("layout/item_task_0".equals(tag)) {
              return new ItemTaskBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
          }
          case  126: {
            if ("layout/item_task_detial_0".equals(tag)) {
              return new ItemTaskDetialBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_task_detial is invalid. Received: " + tag);
          }
          case  127: {
            if ("layout/item_template_card_0".equals(tag)) {
              return new ItemTemplateCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_template_card is invalid. Received: " + tag);
          }
          case  128: {
            if ("layout/item_uvc_camera_select_0".equals(tag)) {
              return new ItemUvcCameraSelectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_uvc_camera_select is invalid. Received: " + tag);
          }
          case  129: {
            if ("layout/item_viewpager_0".equals(tag)) {
              return new ItemViewpagerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_viewpager is invalid. Received: " + tag);
          }
          case  130: {
            if ("layout/item_vip_center_0".equals(tag)) {
              return new ItemVipCenterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_vip_center is invalid. Received: " + tag);
          }
          case  131: {
            // Worked route for index 131: getDataBinder computes (131 - 1) / 50 = 2 and calls this
            // helper. A root tagged "layout/item_wifi_0" gets an ItemWifiBindingImpl, while one
            // tagged "layout/item_custom_wifi_0" is rejected, because that tag belongs to index
            // 95.
            if ("layout/item_wifi_0".equals(tag)) {
              return new ItemWifiBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_wifi is invalid. Received: " + tag);
          }
          case  132: {
            // The "layout/" prefix is present on every tag, so a layout whose own name starts with
            // "layout" carries the word twice. The full expected string is
            // "layout/layout_toolbar_0".
            if ("layout/layout_toolbar_0".equals(tag)) {
              return new LayoutToolbarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
          }
          case  133: {
            if ("layout/layout_toolbar_clip_edit_0".equals(tag)) {
              return new LayoutToolbarClipEditBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_toolbar_clip_edit is invalid. Received: " + tag);
          }
          case  134: {
            if ("layout/layout_toolbar_template_select_0".equals(tag)) {
              return new LayoutToolbarTemplateSelectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_toolbar_template_select is invalid. Received: " + tag);
          }
          case  135: {
            if ("layout/my_device_fragment_0".equals(tag)) {
              return new MyDeviceFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for my_device_fragment is invalid. Received: " + tag);
          }
          case  136: {
            if ("layout/popup_custom_wifi_list_0".equals(tag)) {
              return new PopupCustomWifiListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for popup_custom_wifi_list is invalid. Received: " + tag);
          }
          case  137: {
            if ("layout/popup_network_camera_select_0".equals(tag)) {
              return new PopupNetworkCameraSelectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for popup_network_camera_select is invalid. Received: " + tag);
          }
          case  138: {
            if ("layout/popup_uvc_camera_select_0".equals(tag)) {
              return new PopupUvcCameraSelectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for popup_uvc_camera_select is invalid. Received: " + tag);
          }
          case  139: {
            if ("layout/popup_wifi_list_0".equals(tag)) {
              return new PopupWifiListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for popup_wifi_list is invalid. Received: " + tag);
          }
          case  140: {
            if ("layout/task_detial_fragment_0".equals(tag)) {
              // This layout's name ends with "fragment" rather than starting with "fragment_" like
              // most screens in the table. The tag check compares only the whole string, so the
              // naming pattern has no effect on dispatch.
              return new TaskDetialFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for task_detial_fragment is invalid. Received: " + tag);
          }
          case  141: {
            if ("layout/task_fragment_0".equals(tag)) {
              return new TaskFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for task_fragment is invalid. Received: " + tag);
          }
          case  142: {
            if ("layout/task_setting_fragment_0".equals(tag)) {
              return new TaskSettingFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for task_setting_fragment is invalid. Received: " + tag);
          }
          case  143: {
            if ("layout/timeline_item_0".equals(tag)) {
              return new TimelineItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for timeline_item is invalid. Received: " + tag);
          }
          case  144: {
            // This is the highest index any helper handles. The tags for timeline_item (143) and
            // timeline_item_bak (144) differ only in "_bak", and each case accepts only its own
            // exact string.
            if ("layout/timeline_item_bak_0".equals(tag)) {
              return new TimelineItemBakBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for timeline_item_bak is invalid. Received: " + tag);
          }
      }
      // Only an index outside 101–144 gets here. Indices 145 to 150 would route to this helper
      // through the band formula and, having no case, would come back as null.
      return null;
  }

  /**
   * Returns a new list on each call, holding freshly constructed mappers for five library modules
   * whose binding layouts are outside the 144 handled here. The list keeps the order of the add
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 equals the number of mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    // The last three entries come from one library and its recyclerview and viewpager2 modules.
    // Each module has its own mapper class, so all three are listed separately.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the name of a binding-variable id in InnerBrLookup, and the first call is what loads
   * that nested class and runs its static block. Ids 0 to 9 are known, so 9 gives "viewModel" and
   * 7 gives "sharedVm". SparseArray.get returns null for any other id, and that null is passed
   * back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.brIdToName.get(localId);
    return tmpVal;
  }

  /**
   * Entry point for a layout with a single root view. It translates layoutId to the dense index,
   * rejects an untagged root, and dispatches to the helper for the index's band. For a layoutId
   * missing from layoutIdToIndex, the view's tag is never read and the result is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // No default is passed to get, so an unknown id reads as 0. This is why the indices start at 1
    // and the test below is "> 0".
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper. A null tag raises
      // a RuntimeException instead of returning null, so a caller cannot mistake an untagged view
      // of a known layout for an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      ViewDataBinding viewDataBinding = null;
      // Integer division groups indices into bands of 50: 1–50 give 0, 51–100 give 1 and 101–150
      // give 2. Subtracting 1 first keeps 50 and 100 in the lower band. Without it, 50 / 50 = 1
      // would send index 50 to helper 1, which has no case 50 and would return null.
      int switchIndex = (localizedLayoutId - 1) / 50;
      // For the indices 1 to 144 in layoutIdToIndex, switchIndex can only be 0, 1 or 2.
      // viewDataBinding starts as null so that it is definitely assigned when no case matches.
      switch(switchIndex) {
        case  0: {
          viewDataBinding = internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
          break;
        }
        case  1: {
          viewDataBinding = internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
          break;
        }
        case  2: {
          viewDataBinding = internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
          break;
        }
      }
      // Because the helpers throw on a bad tag, the only way null comes back from this line is an
      // index whose band has no case here.
      return viewDataBinding;
    }
    // The layout is not one of the 144 in layoutIdToIndex. The view is left untouched and its tag
    // unread.
    return null;
  }

  /**
   * Resolves a layout tag back to its resource id through InnerLayoutIdLookup. A null tag and an
   * unknown tag both give 0, the same "not mine" value that layoutIdToIndex produces for unknown
   * ids.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check returns before InnerLayoutIdLookup is touched, so a null tag never triggers
    // loading of that class.
    if (tag == null) {
      return 0;
    }
    // The first call loads InnerLayoutIdLookup. Keys must match exactly: "layout/item_media_0"
    // gives R.layout.item_media, while "layout/item_media" or "layout/item_media_1" gives null
    // here.
    Integer tmpVal = InnerLayoutIdLookup.layoutIdByTag.get(tag);
    // The null test is required because unboxing a null Integer to int would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a layout with several root views. A null or empty array gives null. For a layout
   * in layoutIdToIndex, the first view must carry a tag or a RuntimeException is thrown. After
   * that check, and for any layout not in the table, the method returns null, since no case in
   * this mapper builds a binding from an array of views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length before indexing avoids an ArrayIndexOutOfBoundsException on views[0]
    // below.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined, and later elements are neither read nor checked. If views[0] is
      // itself null, getTag throws NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holder for the table of binding-variable names. As a nested static class, it is initialised
   * the first time brIdToName is read, not when DataBinderMapperImpl loads, so the table is built
   * only if convertBrIdToString is called.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 10 matches the ten ids 0 to 9. Because the keys are put in ascending order,
     * each put appends to the end of SparseArray's sorted key array without shifting earlier
     * entries.
     */
    static final SparseArray<String> brIdToName = new SparseArray<String>(10);

    static {
      // Ids form the contiguous run 0 to 9, and this table is the only place in the mapper that
      // turns an int id back into a name. Adding a variable means adding its id and name here, or
      // convertBrIdToString returns null for it.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "adapter");
      brIdToName.put(2, "connected");
      brIdToName.put(3, "deviceImage");
      brIdToName.put(4, "deviceSn");
      brIdToName.put(5, "deviceTypeName");
      brIdToName.put(6, "item");
      brIdToName.put(7, "sharedVm");
      brIdToName.put(8, "toolbarViewModel");
      brIdToName.put(9, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource-id map, read only by getLayoutId. Like InnerBrLookup, it is
   * loaded lazily on first access, so the 144 puts run only if a tag is actually resolved.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 144 up to 256 buckets, and the default load factor
     * of 0.75 gives a resize threshold of 192. The 144 entries below therefore never trigger a
     * rehash.
     */
    static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(144);

    static {
      // Each key must equal, character for character, the literal tested in the matching helper
      // case. If a key differed, getLayoutId would return an id whose helper then rejects that
      // same tag with IllegalArgumentException.
      layoutIdByTag.put("layout/activity_album_0", R.layout.activity_album);
      layoutIdByTag.put("layout/activity_cut_template_edit_0", R.layout.activity_cut_template_edit);
      layoutIdByTag.put("layout/activity_demo_0", R.layout.activity_demo);
      layoutIdByTag.put("layout/activity_file_0", R.layout.activity_file);
      layoutIdByTag.put("layout/activity_login_0", R.layout.activity_login);
      layoutIdByTag.put("layout/activity_stream_camera_0", R.layout.activity_stream_camera);
      layoutIdByTag.put("layout/activity_stream_screen_0", R.layout.activity_stream_screen);
      layoutIdByTag.put("layout/activity_tab_bar_0", R.layout.activity_tab_bar);
      layoutIdByTag.put("layout/activity_template_edit_0", R.layout.activity_template_edit);
      layoutIdByTag.put("layout/fragment_album_tab_0", R.layout.fragment_album_tab);
      layoutIdByTag.put("layout/fragment_audio_channel_config_0", R.layout.fragment_audio_channel_config);
      layoutIdByTag.put("layout/fragment_audio_file_picker_0", R.layout.fragment_audio_file_picker);
      layoutIdByTag.put("layout/fragment_banner_0", R.layout.fragment_banner);
      layoutIdByTag.put("layout/fragment_base_pager_0", R.layout.fragment_base_pager);
      layoutIdByTag.put("layout/fragment_bluetooth_connection_0", R.layout.fragment_bluetooth_connection);
      layoutIdByTag.put("layout/fragment_bluetooth_info_0", R.layout.fragment_bluetooth_info);
      layoutIdByTag.put("layout/fragment_cut_clip_settings_0", R.layout.fragment_cut_clip_settings);
      layoutIdByTag.put("layout/fragment_cut_face_0", R.layout.fragment_cut_face);
      layoutIdByTag.put("layout/fragment_cut_my_video_0", R.layout.fragment_cut_my_video);
      layoutIdByTag.put("layout/fragment_cut_template_base_setting_0", R.layout.fragment_cut_template_base_setting);
      layoutIdByTag.put("layout/fragment_cut_template_canvas_0", R.layout.fragment_cut_template_canvas);
      layoutIdByTag.put("layout/fragment_cut_template_edit_0", R.layout.fragment_cut_template_edit);
      layoutIdByTag.put("layout/fragment_cut_template_edit_style_0", R.layout.fragment_cut_template_edit_style);
      layoutIdByTag.put("layout/fragment_cut_template_edit_style_bak_0", R.layout.fragment_cut_template_edit_style_bak);
      layoutIdByTag.put("layout/fragment_cut_template_select_0", R.layout.fragment_cut_template_select);
      layoutIdByTag.put("layout/fragment_cut_video_checkin_0", R.layout.fragment_cut_video_checkin);
      layoutIdByTag.put("layout/fragment_cut_video_main_0", R.layout.fragment_cut_video_main);
      layoutIdByTag.put("layout/fragment_cut_video_route_0", R.layout.fragment_cut_video_route);
      layoutIdByTag.put("layout/fragment_detail_0", R.layout.fragment_detail);
      layoutIdByTag.put("layout/fragment_dev_ble_set_0", R.layout.fragment_dev_ble_set);
      layoutIdByTag.put("layout/fragment_device_control_0", R.layout.fragment_device_control);
      layoutIdByTag.put("layout/fragment_device_control_bak_0", R.layout.fragment_device_control_bak);
      layoutIdByTag.put("layout/fragment_device_upgrade_0", R.layout.fragment_device_upgrade);
      layoutIdByTag.put("layout/fragment_devices_manage_0", R.layout.fragment_devices_manage);
      layoutIdByTag.put("layout/fragment_douyin_0", R.layout.fragment_douyin);
      layoutIdByTag.put("layout/fragment_douyin_stream_0", R.layout.fragment_douyin_stream);
      layoutIdByTag.put("layout/fragment_face_capture_0", R.layout.fragment_face_capture);
      layoutIdByTag.put("layout/fragment_face_video_main_0", R.layout.fragment_face_video_main);
      layoutIdByTag.put("layout/fragment_face_video_register_0", R.layout.fragment_face_video_register);
      layoutIdByTag.put("layout/fragment_faq_0", R.layout.fragment_faq);
      layoutIdByTag.put("layout/fragment_feed_back_0", R.layout.fragment_feed_back);
      layoutIdByTag.put("layout/fragment_file_category_0", R.layout.fragment_file_category);
      layoutIdByTag.put("layout/fragment_form_0", R.layout.fragment_form);
      layoutIdByTag.put("layout/fragment_keyboard_manage_0", R.layout.fragment_keyboard_manage);
      layoutIdByTag.put("layout/fragment_led_function_0", R.layout.fragment_led_function);
      layoutIdByTag.put("layout/fragment_me_about_0", R.layout.fragment_me_about);
      layoutIdByTag.put("layout/fragment_meeting_0", R.layout.fragment_meeting);
      layoutIdByTag.put("layout/fragment_meeting_chapter_tab_0", R.layout.fragment_meeting_chapter_tab);
      layoutIdByTag.put("layout/fragment_meeting_detail_0", R.layout.fragment_meeting_detail);
      layoutIdByTag.put("layout/fragment_meeting_key_point_tab_0", R.layout.fragment_meeting_key_point_tab);
      layoutIdByTag.put("layout/fragment_meeting_speaker_tab_0", R.layout.fragment_meeting_speaker_tab);
      layoutIdByTag.put("layout/fragment_meeting_transcript_tab_0", R.layout.fragment_meeting_transcript_tab);
      layoutIdByTag.put("layout/fragment_more_function_0", R.layout.fragment_more_function);
      layoutIdByTag.put("layout/fragment_multi_rv_0", R.layout.fragment_multi_rv);
      layoutIdByTag.put("layout/fragment_my_works_0", R.layout.fragment_my_works);
      layoutIdByTag.put("layout/fragment_network_0", R.layout.fragment_network);
      layoutIdByTag.put("layout/fragment_one_click_publish_0", R.layout.fragment_one_click_publish);
      layoutIdByTag.put("layout/fragment_phone_album_0", R.layout.fragment_phone_album);
      layoutIdByTag.put("layout/fragment_phone_album_sub_0", R.layout.fragment_phone_album_sub);
      layoutIdByTag.put("layout/fragment_record_0", R.layout.fragment_record);
      layoutIdByTag.put("layout/fragment_stream_manage_0", R.layout.fragment_stream_manage);
      layoutIdByTag.put("layout/fragment_subtitle_popup_0", R.layout.fragment_subtitle_popup);
      layoutIdByTag.put("layout/fragment_system_set_0", R.layout.fragment_system_set);
      // The key order follows the indices 1 to 144 of layoutIdToIndex, which makes line-by-line
      // comparison with that table possible. The HashMap itself keeps no order, so the order here
      // has no effect on lookups.
      layoutIdByTag.put("layout/fragment_tab_bar_0_0", R.layout.fragment_tab_bar_0);
      layoutIdByTag.put("layout/fragment_tab_bar_1_0", R.layout.fragment_tab_bar_1);
      layoutIdByTag.put("layout/fragment_tab_bar_1_bak_0", R.layout.fragment_tab_bar_1_bak);
      layoutIdByTag.put("layout/fragment_tab_bar_2_0", R.layout.fragment_tab_bar_2);
      layoutIdByTag.put("layout/fragment_tab_bar_3_0", R.layout.fragment_tab_bar_3);
      layoutIdByTag.put("layout/fragment_tab_bar_4_0", R.layout.fragment_tab_bar_4);
      layoutIdByTag.put("layout/fragment_take_photo_0", R.layout.fragment_take_photo);
      layoutIdByTag.put("layout/fragment_template_0", R.layout.fragment_template);
      layoutIdByTag.put("layout/fragment_template_detail_0", R.layout.fragment_template_detail);
      layoutIdByTag.put("layout/fragment_template_edit_0", R.layout.fragment_template_edit);
      layoutIdByTag.put("layout/fragment_user_book_0", R.layout.fragment_user_book);
      layoutIdByTag.put("layout/fragment_user_book_js_0", R.layout.fragment_user_book_js);
      layoutIdByTag.put("layout/fragment_user_logoff_0", R.layout.fragment_user_logoff);
      layoutIdByTag.put("layout/fragment_user_policy_0", R.layout.fragment_user_policy);
      layoutIdByTag.put("layout/fragment_user_register_0", R.layout.fragment_user_register);
      layoutIdByTag.put("layout/fragment_version_update_0", R.layout.fragment_version_update);
      layoutIdByTag.put("layout/fragment_viewpager_0", R.layout.fragment_viewpager);
      layoutIdByTag.put("layout/fragment_vip_center_0", R.layout.fragment_vip_center);
      layoutIdByTag.put("layout/fragment_ystreamer_audio_settings_0", R.layout.fragment_ystreamer_audio_settings);
      layoutIdByTag.put("layout/fragment_ystreamer_device_info_0", R.layout.fragment_ystreamer_device_info);
      layoutIdByTag.put("layout/fragment_ystreamer_key_settings_0", R.layout.fragment_ystreamer_key_settings);
      layoutIdByTag.put("layout/fragment_ystreamer_mic_gain_0", R.layout.fragment_ystreamer_mic_gain);
      layoutIdByTag.put("layout/fragment_pelbelia_album_0", R.layout.fragment_pelbelia_album);
      layoutIdByTag.put("layout/framment_community_main_0", R.layout.framment_community_main);
      layoutIdByTag.put("layout/home_activity_0", R.layout.home_activity);
      layoutIdByTag.put("layout/item_add_button_0", R.layout.item_add_button);
      layoutIdByTag.put("layout/item_album_group_0", R.layout.item_album_group);
      layoutIdByTag.put("layout/item_album_selected_0", R.layout.item_album_selected);
      layoutIdByTag.put("layout/item_audio_file_0", R.layout.item_audio_file);
      layoutIdByTag.put("layout/item_community_child_0", R.layout.item_community_child);
      layoutIdByTag.put("layout/item_community_main_0", R.layout.item_community_main);
      layoutIdByTag.put("layout/item_custom_wifi_0", R.layout.item_custom_wifi);
      layoutIdByTag.put("layout/item_cut_face_manage_0", R.layout.item_cut_face_manage);
      layoutIdByTag.put("layout/item_cut_my_video_manage_0", R.layout.item_cut_my_video_manage);
      layoutIdByTag.put("layout/item_cut_template_select_0", R.layout.item_cut_template_select);
      layoutIdByTag.put("layout/item_cut_video_route_0", R.layout.item_cut_video_route);
      layoutIdByTag.put("layout/item_dev_ble_0", R.layout.item_dev_ble);
      layoutIdByTag.put("layout/item_device_card_0", R.layout.item_device_card);
      layoutIdByTag.put("layout/item_device_manage_0", R.layout.item_device_manage);
      layoutIdByTag.put("layout/item_face_capture_0", R.layout.item_face_capture);
      layoutIdByTag.put("layout/item_file_category_0", R.layout.item_file_category);
      layoutIdByTag.put("layout/item_file_list_0", R.layout.item_file_list);
      layoutIdByTag.put("layout/item_function_card_0", R.layout.item_function_card);
      layoutIdByTag.put("layout/item_media_0", R.layout.item_media);
      layoutIdByTag.put("layout/item_meeting_key_point_0", R.layout.item_meeting_key_point);
      layoutIdByTag.put("layout/item_meeting_speaker_0", R.layout.item_meeting_speaker);
      layoutIdByTag.put("layout/item_meeting_task_0", R.layout.item_meeting_task);
      layoutIdByTag.put("layout/item_meeting_transcript_0", R.layout.item_meeting_transcript);
      layoutIdByTag.put("layout/item_multi_head_0", R.layout.item_multi_head);
      layoutIdByTag.put("layout/item_multi_rv_left_0", R.layout.item_multi_rv_left);
      layoutIdByTag.put("layout/item_multi_rv_right_0", R.layout.item_multi_rv_right);
      layoutIdByTag.put("layout/item_my_work_0", R.layout.item_my_work);
      layoutIdByTag.put("layout/item_network_0", R.layout.item_network);
      layoutIdByTag.put("layout/item_network_camera_select_0", R.layout.item_network_camera_select);
      layoutIdByTag.put("layout/item_phone_album_category_0", R.layout.item_phone_album_category);
      layoutIdByTag.put("layout/item_phone_album_header_0", R.layout.item_phone_album_header);
      layoutIdByTag.put("layout/item_phone_album_photo_0", R.layout.item_phone_album_photo);
      layoutIdByTag.put("layout/item_phone_album_selected_0", R.layout.item_phone_album_selected);
      layoutIdByTag.put("layout/item_selected_file_0", R.layout.item_selected_file);
      layoutIdByTag.put("layout/item_subtitle_0", R.layout.item_subtitle);
      layoutIdByTag.put("layout/item_tab_bar_3_list_0", R.layout.item_tab_bar_3_list);
      layoutIdByTag.put("layout/item_task_0", R.layout.item_task);
      layoutIdByTag.put("layout/item_task_detial_0", R.layout.item_task_detial);
      layoutIdByTag.put("layout/item_template_card_0", R.layout.item_template_card);
      layoutIdByTag.put("layout/item_uvc_camera_select_0", R.layout.item_uvc_camera_select);
      layoutIdByTag.put("layout/item_viewpager_0", R.layout.item_viewpager);
      layoutIdByTag.put("layout/item_vip_center_0", R.layout.item_vip_center);
      layoutIdByTag.put("layout/item_wifi_0", R.layout.item_wifi);
      layoutIdByTag.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      layoutIdByTag.put("layout/layout_toolbar_clip_edit_0", R.layout.layout_toolbar_clip_edit);
      layoutIdByTag.put("layout/layout_toolbar_template_select_0", R.layout.layout_toolbar_template_select);
      layoutIdByTag.put("layout/my_device_fragment_0", R.layout.my_device_fragment);
      layoutIdByTag.put("layout/popup_custom_wifi_list_0", R.layout.popup_custom_wifi_list);
      layoutIdByTag.put("layout/popup_network_camera_select_0", R.layout.popup_network_camera_select);
      layoutIdByTag.put("layout/popup_uvc_camera_select_0", R.layout.popup_uvc_camera_select);
      layoutIdByTag.put("layout/popup_wifi_list_0", R.layout.popup_wifi_list);
      layoutIdByTag.put("layout/task_detial_fragment_0", R.layout.task_detial_fragment);
      layoutIdByTag.put("layout/task_fragment_0", R.layout.task_fragment);
      layoutIdByTag.put("layout/task_setting_fragment_0", R.layout.task_setting_fragment);
      layoutIdByTag.put("layout/timeline_item_0", R.layout.timeline_item);
      // After this block, the map holds 144 entries, one per layout in layoutIdToIndex, and
      // nothing in this class writes to it afterwards.
      layoutIdByTag.put("layout/timeline_item_bak_0", R.layout.timeline_item_bak);
    }
  }
}
