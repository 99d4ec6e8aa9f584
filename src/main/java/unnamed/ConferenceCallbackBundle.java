/*
 * Immutable holder that keeps a conference object, a participant object and the callback for a
 * ConferenceActionResult together; all three are set once in the constructor and read back through
 * the getters.
 */
package unnamed;

import owt.base.ActionCallback;

public class ConferenceCallbackBundle {
    public final owt.conference.g conference;
    public final owt.conference.k participant;
    /**
     * The callback is stored as given, with no null check.
     */
    public final ActionCallback<ConferenceActionResult> callback;

    public ConferenceCallbackBundle(owt.conference.g conference, owt.conference.k participant, ActionCallback<ConferenceActionResult> callback) {
        this.conference = conference;
        this.participant = participant;
        this.callback = callback;
    }

    public ActionCallback<ConferenceActionResult> getCallback() {
        return callback;
    }

    public owt.conference.k getParticipant() {
        return participant;
    }

    public owt.conference.g getConference() {
        return conference;
    }
}
