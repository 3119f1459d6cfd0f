package neo.android.ctscroge.tjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util.StringDecoder;
import neo.android.ctscroge.tjb.R;

public final class TabMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabText;

  @NonNull
  public final ImageView tabAdorn;

  private TabMainBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView tabIcon,
      @NonNull TextView tabText,
      @NonNull ImageView tabAdorn) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabText = tabText;
    this.tabAdorn = tabAdorn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Ap6pAppp4;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.C0Cggg239gg;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      id = R.id.Ahhhh0315Ah;
      ImageView tabAdorn = ViewBindings.findChildViewById(rootView, id);
      if (tabAdorn == null) {
        break missingId;
      }

      return new TabMainBinding((FrameLayout) rootView, tabIcon, tabText, tabAdorn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
