// Stand-in for GuideView (com.binioter.guideview, served by no registry here): the builder under
// the other name some of the app's callers use, with its visibility listener.
package com.binioter.guideview;

public class A241eee4Aee_2 extends GuideBuilder {
    public interface A241eee4Aee_3 extends OnVisibilityChangedListener {
    }
}
