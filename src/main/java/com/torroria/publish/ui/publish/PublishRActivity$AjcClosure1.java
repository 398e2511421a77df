/*
 * Holds the activity and join point that selectContacts packs into its state array, so
 * PermissionAspect can run the contacts picker later. run unpacks both values from state, calls
 * selectContacts_aroundBody0 and returns null.
 */
package com.torroria.publish.ui.publish;

import org.aspectj.runtime.internal.AroundClosure;

public class PublishRActivity$AjcClosure1 extends AroundClosure { 

    public PublishRActivity$AjcClosure1(Object[] args) {
	super(args);
    }

    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = ((Object[])this.state);
	PublishRActivity arg0 = (PublishRActivity)state[0];
	PublishRActivity.selectContacts_aroundBody0(arg0, (org.aspectj.lang.JoinPoint)state[1]);
	return null;
	        	
    }
}
