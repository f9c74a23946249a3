// Stand-in for Fragmentation (me.yokeyword.fragmentation): the fragment type of the stack, with its
// launch modes. The stack itself is lib_common's SupportActivity/SupportFragment.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    int STANDARD = 0;
    int SINGLETOP = 1;
    int SINGLETASK = 2;
}
