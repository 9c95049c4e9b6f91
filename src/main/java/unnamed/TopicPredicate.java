/*
 * Predicate over forum topics that compares each topic's id with one stored topicId through
 * TopicUtils.matches.
 */
package unnamed;

import java.util.function.Predicate;

import org.telegram.tgnet.TLRPC$TL_forumTopic;

/**
 * Accepts a forum topic when TopicUtils.matches on its id field and topicId equals expected.
 * Setting expected false inverts the test.
 */
public final class TopicPredicate implements Predicate {
    public final int kind;
    public final long topicId;
    public final boolean expected;

    public TopicPredicate(int kind, long topicId, boolean expected) {
        this.kind = kind;
        this.topicId = topicId;
        this.expected = expected;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        // and, negate and or pass straight on to the Predicate default methods, whatever the value
        // of kind.
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
        return Predicate.super.and(predicate);
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
        return Predicate.super.negate();
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object obj) {
        boolean matches = false;
        int kind = this.kind;
        boolean expected = this.expected;
        long topicId = this.topicId;
        boolean found;
        switch (kind) {
            case 0:
                // Any object that is not a TL_forumTopic throws ClassCastException here.
                found = TopicUtils.matches(((TLRPC$TL_forumTopic) obj).id, topicId);
                break;
            default:
                found = TopicUtils.matches(((TLRPC$TL_forumTopic) obj).id, topicId);
                break;
        }
        // Example: with expected false, a matching id makes found true, so the topic is rejected,
        // while a non-matching id is accepted.
        if (found == expected)
            matches = true;
        return matches;
    }
}
