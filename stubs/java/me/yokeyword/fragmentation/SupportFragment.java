package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

/**
 * Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation): the app's one
 * subclass uses it as a plain support fragment (its own view, arguments and child fragment
 * manager), so it adds nothing to Fragment.
 */
public class SupportFragment extends Fragment {
}
