package base;

/** Base class of WorkContinuation (WorkManager's WorkContinuation); the copy uses none of its members. */
public abstract class BaseWorkContinuation {
}
