package com.calvevan.major.module.fragment;

import androidx.fragment.app.Fragment;

/** A tab with nothing to show. */
public class EmptyFragment extends Fragment {
}
