package com.calvevan.major.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calvevan.major.R;
import com.calvevan.major.module.login.LoginActivity;

import unnamed.FaceNavigator;

/** The "mine" tab: the login page and the agreements. */
public class MineFrag extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        view.findViewById(R.id.mine_login).setOnClickListener(v -> startActivity(new Intent(requireContext(), LoginActivity.class)));
        view.findViewById(R.id.mine_user_agreement).setOnClickListener(v -> FaceNavigator.INSTANCE.openUserAgreement(requireContext()));
        view.findViewById(R.id.mine_privacy_policy).setOnClickListener(v -> FaceNavigator.INSTANCE.openPrivacyAgreement(requireContext()));
        return view;
    }
}
