/*
 * Connects MeetingViewModel to the screen. initData hands it the activity before initToolbar, and
 * initViewObservable turns its three uiChange events into a toast, a share sheet and the opening
 * of MeetingDetailFragment.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.meeting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentato.pelbelia.databinding.FragmentMeetingBinding;
import com.zentato.taotv.R;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * Meeting list: the transcription tasks of the device (reloaded each time the screen shows), with
 * download, share and delete per task; a finished task opens its detail page.
 */
public class MeetingFragment extends BaseFragment<FragmentMeetingBinding, MeetingViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_meeting;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setActivity((AppCompatActivity) getActivity());
        viewModel.initToolbar();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Observers are tied to the view lifecycle, so they are removed with the view and not
        // doubled when it is recreated.
        viewModel.uiChange.toast.observe(getViewLifecycleOwner(), s -> Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show());
        viewModel.uiChange.shareFile.observe(getViewLifecycleOwner(), file -> {
            // The file goes out as a content URI from the app's FileProvider, with temporary read
            // permission, so the chosen app can open it without file access. The MIME type marks
            // it as a .docx document.
            Uri uri = FileProvider.getUriForFile(requireContext(), "com.zentato.taotv.provider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, getString(R.string.meeting_share_title)));
        });
        viewModel.uiChange.itemEvent.observe(getViewLifecycleOwner(), entity -> {
            Bundle bundle = new Bundle();
            // Passed under "entity", the key that MeetingDetailFragment.initParam reads.
            bundle.putSerializable("entity", entity);
            startContainerActivity(MeetingDetailFragment.class.getCanonicalName(), bundle);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load also happens here rather than in initData, and every later resume repeats
        // the request.
        viewModel.loadList();
    }
}
