/*
 * Merges runs of list change notifications into fewer calls on a delegate. state records which
 * kind of batch is pending (0 none, 1 inserts, 2 removes, 3 changes), and offset, count and
 * payload describe it. Each incoming event either widens that batch or flushes it and starts a new
 * one, while moves are never batched. Callers must invoke flushPending after the last event, or
 * the final batch is never delivered.
 */
package unnamed;

public final class BatchingCallback implements ListChangeCallback {
    public int state = 0;
    public int offset = -1;
    public int count = -1;
    public Object payload = null;
    public final ListChangeCallback delegate;

    public BatchingCallback(ListChangeCallback delegate) {
        this.delegate = delegate;
    }

    public final void flushPending() {
        int state = this.state;
        if (state != 0) {
            ListChangeCallback delegate = this.delegate;
            if (state != 1) {
                if (state != 2) {
                    if (state == 3) {
                        int offset = this.offset;
                        int count = this.count;
                        Object payload = this.payload;
                        delegate.onChanged(offset, payload, count);
                    }
                } else {
                    delegate.onRemoved(this.offset, this.count);
                }
            } else {
                delegate.onInserted(this.offset, this.count);
            }
            // Dropping the payload reference lets it be collected. offset and count are left
            // stale, but they are ignored while state is 0.
            this.payload = null;
            this.state = 0;
        }
    }

    @Override
    public final void onChanged(int position, Object payload, int itemCount) {
        int end;
        if (this.state == 3) {
            int offset = this.offset;
            int count = this.count;
            // Payloads must be the same reference. Example: a pending change at offset 4 with
            // count 3, followed by a change at 6 for 4 items, gives end 10, so offset stays 4 and
            // count becomes max(7, 10) - 4 = 6.
            if (position <= offset + count && (end = position + itemCount) >= offset && this.payload == payload) {
                this.offset = Math.min(position, offset);
                this.count = Math.max(count + offset, end) - this.offset;
                return;
            }
        }
        flushPending();
        this.offset = position;
        this.count = itemCount;
        this.payload = payload;
        this.state = 3;
    }

    @Override
    public final void onRemoved(int position, int itemCount) {
        int offset;
        // Example: a pending removal at 5 of 2, followed by a removal at 3 of 2; since 3 <= 5 <=
        // 5, the batch becomes offset 3 with count 4.
        if (this.state == 2 && (offset = this.offset) >= position && offset <= position + itemCount) {
            this.count += itemCount;
            this.offset = position;
            return;
        }
        flushPending();
        this.offset = position;
        this.count = itemCount;
        this.state = 2;
    }

    @Override
    public final void onInserted(int position, int itemCount) {
        int offset;
        // Example: pending inserts at 5 of 3 cover positions 5 to 8, so an insert at 8 of 2 joins
        // them, giving offset 5 with count 5.
        if (this.state == 1 && position >= (offset = this.offset) && position <= offset + this.count) {
            this.count = itemCount + this.count;
            this.offset = Math.min(position, offset);
            return;
        }
        flushPending();
        this.offset = position;
        this.count = itemCount;
        this.state = 1;
    }

    @Override
    public final void onMoved(int fromPosition, int toPosition) {
        flushPending();
        this.delegate.onMoved(fromPosition, toPosition);
    }
}
