package repository;

/** Where a session's state is kept. */
public interface SessionRepository {
}
