/*
 * Turns a content id into a coupon list fragment, passing the id on unchanged without reading
 * anything from storage.
 */
package jp.co.calsazo.eventos.ui.event.maker;

import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.fragment.CouponListFragment;

public class CouponFragmentMaker {

    /**
     * Coupon module opened without a coupon: the coupon list of the content.
     */
    public ContentsBaseFragment make(int content_id) {
        return CouponListFragment.newInstance(content_id);
    }
}
