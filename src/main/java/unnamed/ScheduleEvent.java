package unnamed;

/**
 * A calendar schedule event as the schedule detail page shows it.
 */
public class ScheduleEvent {
}
