/*
 * Sends every event this listener receives as a broadcast of the internal-event type, using the
 * context of the init task's manager.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class EventForwarder implements EventListener
{
    private InitTask outer;

    public EventForwarder(InitTask outer)
    {
        this.outer = outer;
    }

    @Override
    public void onEventReceived(JSONObject event)
    {
        BroadcastSender.sendEvent(AdQualityManager.getContext(outer.manager), JsonKeys.EVENT_TYPE_INTERNAL_EVENT, event);
    }
}
