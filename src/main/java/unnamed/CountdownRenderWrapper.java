/*
 * Passes countdown work through to a wrapped interaction-ad renderer, which it also hands to the
 * base class: the countdown view lookup and each countdown tick are forwarded to it unchanged.
 */
package unnamed;

import android.widget.TextView;

import com.xiang.yun.component.views.style.IInteractionAdRender;

/**
 * 计时器
 */
public class CountdownRenderWrapper extends BaseInteractionRender implements IInteractionAdRender {
    public final IInteractionAdRender adRender;

    public CountdownRenderWrapper(IInteractionAdRender wrapped) {
        super(wrapped);
        adRender = wrapped;
    }
    @Override
    public TextView getCountdownTV() {

        return adRender.getCountdownTV();
    }

    @Override
    public void renderCountdownTime(int current) {
        adRender.renderCountdownTime(current);
    }
}
