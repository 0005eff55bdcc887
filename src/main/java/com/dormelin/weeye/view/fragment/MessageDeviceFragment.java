/*
 * Lists the alarm messages stored for one camera and sends row taps to a call screen.
 * onViewCreated reads the camera from the arguments, builds the adapter and fills it from
 * loadMessages. loadMessages reads the local message store by the camera's serial number. When
 * Preference has both an OSS client and a bucket, it hands them to the adapter to reset image
 * URLs. A result from the image viewer replaces the list, and startPlay opens
 * VoiceBellCallActivity for the same camera.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.OSSClient;
import com.dormelin.weeye.R;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.model.db.AlertMsgDb;
import com.dormelin.weeye.presenter.device.MessageDeviceContract;
import com.dormelin.weeye.view.activity.device.VoiceBellCallActivity;
import com.dormelin.weeye.view.activity.message.ImagePagerActivity;
import com.dormelin.weeye.view.adapter.MessageDeviceAdapter;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The alarm messages of the camera given under "cameraInfo" in the arguments, newest first.
 */
public class MessageDeviceFragment extends Fragment implements MessageDeviceContract.View {

    /**
     * This is null when the fragment has no arguments or nothing under "cameraInfo". loadMessages
     * then returns an empty list.
     */
    private CameraInfo cameraInfo;
    /**
     * The adapter is created in onViewCreated. loadMessages and onActivityResult both use it, so
     * they need the view to have been created first.
     */
    private MessageDeviceAdapter mAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_device, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            cameraInfo = (CameraInfo) getArguments().getSerializable("cameraInfo");
        }
        // The rows read the camera when they are made, so it is set first.
        mAdapter = new MessageDeviceAdapter(getContext(), this);
        mAdapter.setCameraInfo(cameraInfo);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_message);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // loadMessages runs after the adapter exists, because it may pass the OSS client and
        // bucket to it.
        mAdapter.setNewData(loadMessages());
    }

    /**
     * The camera's messages from AlertMsgDb, with presigned image URLs when an OSS client is set.
     */
    private List<DeviceAlarmMessage> loadMessages() {
        if (cameraInfo == null) {
            return new ArrayList<>();
        }
        // Messages are looked up by the camera's serial number, the same value the call screen
        // connects with.
        List<DeviceAlarmMessage> messages = AlertMsgDb.getInstance(requireContext()).getAlertMsgList(cameraInfo.getSnNum());
        OSSClient oss = Preference.getPreference().getOss();
        String bucket = Preference.getPreference().getBucket();
        // If either value is missing, the messages keep the URLs the store holds. resetUrl follows
        // setOss so that the adapter holds the client and bucket by then.
        if (oss != null && bucket != null) {
            mAdapter.setOss(oss, bucket);
            mAdapter.resetUrl(messages);
        }
        return messages;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The viewer returns the list with the read flags it set.
        if (requestCode == ImagePagerActivity.CODE_PREVIEW && resultCode == Activity.RESULT_OK && data != null) {
            // The list arrives under the "alarmtype" key. The unchecked cast expects a List of
            // DeviceAlarmMessage there, and a null extra leaves the shown list as it was.
            List<DeviceAlarmMessage> messages = (List<DeviceAlarmMessage>) data.getSerializableExtra("alarmtype");
            if (messages != null) {
                mAdapter.setNewData(messages);
            }
        }
    }

    @Override
    public void startPlay(int pos) {
        // Every row opens the call screen for this fragment's camera. The camera is passed under
        // the "cameraInfo" key that the call screen reads.
        Intent intent = new Intent(getActivity(), VoiceBellCallActivity.class);
        intent.putExtra("cameraInfo", cameraInfo);
        startActivity(intent);
    }
}
