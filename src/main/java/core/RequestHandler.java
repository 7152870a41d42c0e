package core;

/** Takes one WorkItem and handles it on the calling thread. */
public interface RequestHandler {
    void handle(WorkItem workItem);
}
