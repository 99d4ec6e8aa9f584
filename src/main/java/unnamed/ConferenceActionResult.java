package unnamed;

/**
 * The result of a conference action on a participant, handed to its callback.
 */
public class ConferenceActionResult {
}
