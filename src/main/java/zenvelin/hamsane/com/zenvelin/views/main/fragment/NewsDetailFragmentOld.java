/*
 * Declares the view fields of a news detail screen and the callbacks it receives: the fragment
 * lifecycle hooks of NavigationBaseFragment, pull-to-refresh from SwipeRefreshLayout and clicks on
 * related posts from RelatedListPostAdapter. Each @BindView field is filled by
 * NewsDetailFragmentOld_ViewBinding, which looks the view up by its id in the inflated layout and
 * writes it straight into the field. The same binding class sets every field back to null in
 * unbind, so none of these references is usable after that call.
 */
package zenvelin.hamsane.com.zenvelin.views.main.fragment;

import zenvelin.hamsane.com.zenvelin.views.main.adapter.RelatedListPostAdapter;
import zenvelin.hamsane.com.baseapp.models.Post;
import zenvelin.hamsane.com.baseapp.skeleton.NavigationBaseFragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hamsane.zenvelin.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * Implementing both listener interfaces lets this fragment itself be registered as the refresh
 * listener and as the click target of related-post items.
 */
public class NewsDetailFragmentOld extends NavigationBaseFragment implements RelatedListPostAdapter.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * The binding class assigns these fields directly from the same package, so they must stay
     * non-private for that access to compile.
     */
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    /**
     * rcv_offer and rcv_comment are distinct RecyclerViews, each found by its own id.
     */
    @BindView(R.id.rcv_offer)
    RecyclerView rcv_offer;
    @BindView(R.id.rcv_comment)
    RecyclerView rcv_comment;
    @BindView(R.id.img_bookmark)
    ImageView img_bookmark;
    @BindView(R.id.txt_title)
    TextView txt_title;
    /**
     * Typed here as a plain TextView, so the binding casts the txt_new_content view to TextView
     * when it looks it up.
     */
    @BindView(R.id.txt_new_content)
    TextView txt_new_content;
    @BindView(R.id.txt_count_comment)
    TextView txt_count_comment;
    @BindView(R.id.txt_count_view)
    TextView txt_count_view;
    @BindView(R.id.txt_category)
    TextView txt_category;
    @BindView(R.id.txt_author)
    TextView txt_author;
    @BindView(R.id.txv_date)
    TextView txv_date;
    /**
     * layout_category is the only CardView field, and the binding checks the found view against
     * that type.
     */
    @BindView(R.id.layout_category)
    CardView layout_category;
    /**
     * fab_like and fab_comment are declared as FloatingActionButton here, and their lookups in
     * NewsDetailFragmentOld_ViewBinding use that same type.
     */
    @BindView(R.id.fab_like)
    FloatingActionButton fab_like;
    @BindView(R.id.fab_comment)
    FloatingActionButton fab_comment;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.img_back_image)
    ImageView img_back_image;
    @BindView(R.id.img_next_image)
    ImageView img_next_image;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.img_movio)
    ImageView img_movio;
    @BindView(R.id.img_pdf)
    ImageView img_pdf;
    /**
     * CircleIndicator comes from the me.relex.circleindicator library rather than from the Android
     * framework.
     */
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.layout_parent)
    NestedScrollView layout_parent;
    @BindView(R.id.layout_option)
    RelativeLayout layout_option;
    @BindView(R.id.ic_view)
    ImageView ic_view;
    @BindView(R.id.img_copy_text)
    ImageView img_copy_text;
    @BindView(R.id.img_open_browser)
    ImageView img_open_browser;
    @BindView(R.id.ic_comment)
    ImageView ic_comment;
    @BindView(R.id.txt_title_date)
    TextView txt_title_date;
    @BindView(R.id.txt_title_author)
    TextView txt_title_author;
    @BindView(R.id.txt_title_offers)
    TextView txt_title_offers;
    @Override
    protected void onStartLoading() {
        throw new AbstractMethodError();
    }

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initViews(Bundle savedInstance) {
        throw new AbstractMethodError();
    }

    /**
     * SwipeRefreshLayout calls this when the user pulls down, once the fragment has been set as
     * its listener.
     */
    @Override
    public void onRefresh() {
        throw new AbstractMethodError();
    }

    @Override
    protected void releaseResources() {
        throw new AbstractMethodError();
    }

    /**
     * RelatedListPostAdapter calls this with the Post whose item was tapped.
     */
    @Override
    public void onPostClick(Post post) {
        throw new AbstractMethodError();
    }
}
