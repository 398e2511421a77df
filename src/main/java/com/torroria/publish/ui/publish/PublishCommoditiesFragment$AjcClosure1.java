/*
 * Holds the fragment and join point that selectContacts captured, so PermissionAspect's around
 * advice can call selectContacts_aroundBody0 later; run reads them from state and ignores its own
 * args parameter.
 */
package com.torroria.publish.ui.publish;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PublishCommoditiesFragment$AjcClosure1 extends AroundClosure {
    public PublishCommoditiesFragment$AjcClosure1(Object[] args) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        PublishCommoditiesFragment.selectContacts_aroundBody0((PublishCommoditiesFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
