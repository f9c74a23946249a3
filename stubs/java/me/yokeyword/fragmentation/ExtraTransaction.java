// Stand-in for Fragmentation (me.yokeyword.fragmentation): a transaction that starts a fragment
// on the stack in a caller-chosen way.
package me.yokeyword.fragmentation;

public abstract class ExtraTransaction {
    public abstract void start(ISupportFragment toFragment, int launchMode);

    public abstract void startWithPop(ISupportFragment toFragment);
}
