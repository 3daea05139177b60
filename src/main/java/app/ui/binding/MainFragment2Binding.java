package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanbenix.backgrounderaser.R;

/**
 * Uses the same fields and lookups as MainFragment1Binding but inflates R.layout.fragment_main_2,
 * so that layout must define all six ids too.
 */
public final class MainFragment2Binding implements n3.b_2 {
  @d.n0_2
  public final ConstraintLayout root;

  @d.n0_2
  public final ImageView imgAdd;

  @d.n0_2
  public final ImageView imgAlbum;

  @d.n0_2
  public final ImageView imgIconAdd;

  @d.n0_2
  public final ImageView imgIconAlbum;

  @d.n0_2
  public final CardView lyAddPhoto;

  @d.n0_2
  public final CardView lyAlbum;

  public MainFragment2Binding(@d.n0_2 ConstraintLayout rootView, @d.n0_2 ImageView imgAdd,
      @d.n0_2 ImageView imgAlbum, @d.n0_2 ImageView imgIconAdd,
      @d.n0_2 ImageView imgIconAlbum, @d.n0_2 CardView lyAddPhoto,
      @d.n0_2 CardView lyAlbum) {
    this.root = rootView;
    this.imgAdd = imgAdd;
    this.imgAlbum = imgAlbum;
    this.imgIconAdd = imgIconAdd;
    this.imgIconAlbum = imgIconAlbum;
    this.lyAddPhoto = lyAddPhoto;
    this.lyAlbum = lyAlbum;
  }

  @Override
  @d.n0_2
  public ConstraintLayout g() {
    return root;
  }

  @d.n0_2
  public static MainFragment2Binding inflate(@d.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.n0_2
  public static MainFragment2Binding inflate(@d.n0_2 LayoutInflater inflater,
      @d.p0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root. parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.fragment_main_2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @d.n0_2
  public static MainFragment2Binding bind(@d.n0_2 View rootView) {
    // id holds the view being looked up so a failure can report its name
    int id;
    // The first null lookup breaks out, leaving id set to that view for the error message.
    missingId: {
      id = R.id.img_add;
      ImageView imgAdd = (ImageView) n3.c_2.a(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_album;
      ImageView imgAlbum = (ImageView) n3.c_2.a(rootView, id);
      if (imgAlbum == null) {
        break missingId;
      }

      id = R.id.img_icon_add;
      ImageView imgIconAdd = (ImageView) n3.c_2.a(rootView, id);
      if (imgIconAdd == null) {
        break missingId;
      }

      id = R.id.img_icon_album;
      ImageView imgIconAlbum = (ImageView) n3.c_2.a(rootView, id);
      if (imgIconAlbum == null) {
        break missingId;
      }

      id = R.id.ly_add_photo;
      // A view under ly_add_photo that is not a CardView throws ClassCastException, not the
      // missing-view error.
      CardView lyAddPhoto = (CardView) n3.c_2.a(rootView, id);
      if (lyAddPhoto == null) {
        break missingId;
      }

      id = R.id.ly_album;
      CardView lyAlbum = (CardView) n3.c_2.a(rootView, id);
      if (lyAlbum == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws.
      return new MainFragment2Binding((ConstraintLayout) rootView, imgAdd, imgAlbum, imgIconAdd,
          imgIconAlbum, lyAddPhoto, lyAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
