/*
 * Holds an activity's object and verb in two mutable fields, which are read and written through
 * the ActivityStreamModule getters and setters.
 */
package com.rometools.modules.activitystreams;

import com.rometools.modules.activitystreams.types.ActivityObject;
import com.rometools.modules.activitystreams.types.Mood;
import com.rometools.modules.activitystreams.types.Verb;

public class ActivityStreamModuleImpl implements ActivityStreamModule {

    /**
     * Both fields stay null until their setters run, so getObject and getVerb return null on a
     * module where they were never set.
     */
    private ActivityObject object;
    private Verb verb;

    @Override
    public ActivityObject getTarget() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setTarget(final ActivityObject target) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Mood getMood() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setMood(final Mood mood) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public ActivityObject getObject() {
        return object;
    }

    @Override
    public Verb getVerb() {
        return verb;
    }

    @Override
    public void setObject(final ActivityObject object) {
        // Plain assignment: the given reference is stored as is, with no null check or copy;
        // setVerb below works the same way.
        this.object = object;

    }

    @Override
    public void setVerb(final Verb verb) {
        this.verb = verb;

    }

}
