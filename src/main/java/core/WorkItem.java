package core;

/** One unit of work handed to a RequestHandler. */
public interface WorkItem {
}
