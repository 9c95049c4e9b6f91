/*
 * Runnable that calls owner.process(callback, true) when type is 0; any other type posts a new
 * type-0 copy to owner.handler.
 */
package unnamed;

public final class DelayedCallback implements Runnable{

    public final int type;
    public final DelayedOwner owner;
    public final SegmentTree callback;

    public DelayedCallback(DelayedOwner owner, SegmentTree callback, int type){
        this.type=type;
        this.owner=owner;
        this.callback=callback;
    }
    @Override
    public final void run(){
        switch(type){
            case 0:
                owner.process(callback, true);
                break;
            default:
                // The posted copy has type 0, so when it runs it processes instead of posting
                // again.
                owner.handler.post(new DelayedCallback(owner,callback,0));
                break;
        }
    }

}
