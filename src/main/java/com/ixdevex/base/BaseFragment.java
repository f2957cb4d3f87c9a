package com.ixdevex.base;

import android.support.v4.app.Fragment;

/**
 * Base of every fragment the host activities show (see unnamed.BaseFragmentActivity).
 */
public class BaseFragment extends Fragment {
}
