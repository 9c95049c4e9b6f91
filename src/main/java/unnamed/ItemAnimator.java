/*
 * A base class for list item animations. It stores the duration, delay and interpolator for add,
 * remove, move and change animations, and leaves the animation work to subclasses through the
 * abstract animate, end, run and isRunning methods. getChangeFlags and obtainHolderInfo build the
 * per-holder data those methods receive. When an animation ends, removeAnimatedView returns the
 * holder to the RecyclerView through the registered listener, recycling its view or detaching it.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemAnimator {
   /**
    * Add and remove default to 120 ms, move and change default to 250 ms, and every delay starts
    * at 0.
    */
   private long mAddDuration = 120L;
   private TimeInterpolator mAddInterpolator;
   private long mAddDelay = 0L;
   private long mRemoveDuration = 120L;
   private TimeInterpolator mRemoveInterpolator;
   private long mRemoveDelay = 0L;
   private long mMoveDuration = 250L;
   private TimeInterpolator mMoveInterpolator;
   private long mMoveDelay = 0L;
   private long mChangeAddDuration = 250L;
   private TimeInterpolator mChangeInterpolator;
   private long mChangeDelay;
   private long mChangeRemoveDuration = 250L;

   private ItemAnimatorListener mListener = null;
   private ArrayList mFinishedListeners = new ArrayList();
   private long mDelay = 0L;

   /**
    * Keeps only the values 2, 4 and 8 of holder.mFlags. An invalid holder yields exactly 4.
    * Otherwise, when 4 is unset and both the old and current adapter positions are known (not -1)
    * and they differ, 2048 is added. For example, flags 2 with old position 3 and new position 5
    * give 2 | 2048 = 2050.
    */
   public static int getChangeFlags(ItemViewHolder holder) {
      int flags = holder.mFlags;
      int changeFlags = flags & 14;
      int result;
      if (holder.isInvalid()) {
         result = 4;
      } else {
         result = changeFlags;
         if ((changeFlags & 4) == 0) {
            int oldPosition = holder.mOldPosition;
            int position = holder.getAdapterPosition();
            result = changeFlags;
            if (oldPosition != -1) {
               result = changeFlags;
               if (position != -1) {
                  result = changeFlags;
                  if (oldPosition != position) {
                     result = changeFlags | 2048;
                  }
               }
            }
         }
      }

      return result;
   }

   public final void setAddDuration(long duration) {
      this.mAddDuration = duration;
   }

   /**
    * Sets both the add half and the remove half of the change animation.
    */
   public final void setChangeDuration(long duration) {
      this.mChangeAddDuration = duration;
      this.mChangeRemoveDuration = duration;
   }

   /**
    * Sets all five durations but leaves every delay as it is.
    */
   public final void setDuration(long duration) {
      this.mAddDuration = duration;
      this.mMoveDuration = duration;
      this.mRemoveDuration = duration;
      this.mChangeAddDuration = duration;
      this.mChangeRemoveDuration = duration;
   }

   /**
    * Applies one interpolator to all four kinds of animation.
    */
   public final void setInterpolator(Interpolator interpolator) {
      this.mAddInterpolator = interpolator;
      this.mMoveInterpolator = interpolator;
      this.mRemoveInterpolator = interpolator;
      this.mChangeInterpolator = interpolator;
   }

   public final void setListener(ItemAnimatorListener listener) {
      this.mListener = listener;
   }

   public final void resetMoveDelay() {
      this.mMoveDelay = 0L;
   }

   public final void setMoveDuration(long duration) {
      this.mMoveDuration = duration;
   }

   public final void setMoveInterpolator(Interpolator interpolator) {
      this.mMoveInterpolator = interpolator;
   }

   public final void setRemoveDelay(long delay) {
      this.mRemoveDelay = delay;
   }

   public final void setRemoveDuration(long duration) {
      this.mRemoveDuration = duration;
   }

   public abstract boolean animateAppearance(ItemViewHolder holder, ItemHolderInfo preInfo, ItemHolderInfo postInfo);

   public abstract boolean animateChange(ItemViewHolder oldHolder, ItemViewHolder newHolder, ItemHolderInfo preInfo, ItemHolderInfo postInfo);

   /**
    * The cast throws for any subclass other than DefaultAnimator. Without change-animation
    * support, any holder can be reused; with it, only an invalid holder can.
    */
   public boolean canReuseUpdatedViewHolder(ItemViewHolder holder, List payloads) {
      boolean canReuse;
      if (!((DefaultAnimator)this).mSupportsChangeAnimations) {
         canReuse = true;
      } else {
         canReuse = holder.isInvalid();
      }

      return canReuse;
   }

   /**
    * Does nothing when no listener is set. Because of the cast, the listener must be a
    * RecyclerViewAnimatorListener.
    */
   public final void removeAnimatedView(ItemViewHolder holder) {
      if(this.mListener!=null){
         RecyclerViewAnimatorListener animatorListener = (RecyclerViewAnimatorListener)this.mListener;
         boolean notRecyclable = true;
         // The holder becomes recyclable again. Its shadowed link is dropped only when it has no
         // shadowing holder, and the shadowing link is always cleared.
         holder.setIsRecyclable(true);
         if(holder.mShadowedHolder!=null && holder.mShadowingHolder==null){
            holder.mShadowedHolder = null;
         }

         holder.mShadowingHolder = null;
         // When flag 16 is set, the view is left alone: nothing is removed, recycled or detached.
         if((holder.mFlags & 16)!=0){
            notRecyclable = true;
         }else{
            notRecyclable = false;
         }

         if(!notRecyclable){
            View itemView = holder.itemView;
            RecyclerView rv = animatorListener.recyclerView;
            boolean removed;
            // Layout requests are held back while the view is removed and recycled.
            // stopInterceptRequestLayout then receives !removed.
            rv.startInterceptRequestLayout();
            ChildHelper ch = rv.mChildHelper;
            RecyclerViewAnimatorListener callback = ch.callback;
            int indexInRv = callback.recyclerView.indexOfChild(itemView);
            // A view that is not a child of the RecyclerView is only unhidden, but it is still
            // counted as removed, so it gets unscrapped and recycled below.
            if(indexInRv == -1){
               ch.unhideViewInternal(itemView);
               removed = true;
            }else{
               // only views hidden by the child helper are removed here
               ChildHelperBucket bucket = ch.bucket;
               if(!bucket.get(indexInRv)){
                  removed = false;
               }else{
                  bucket.remove(indexInRv);
                  ch.unhideViewInternal(itemView);
                  callback.removeViewAt(indexInRv);
                  removed = true;
               }
            }

            RecyclerViewRecycler recycler;
            if(removed){
               // A removed view's holder is taken out of the scrap and then recycled, in that
               // order.
               ItemViewHolder itemViewHolder = RecyclerView.getChildViewHolderInt(itemView);
               recycler = rv.mRecycler;
               recycler.unscrapView(itemViewHolder);
               recycler = rv.mRecycler;
               recycler.recycleViewHolderInternal(itemViewHolder);
            }

            rv.stopInterceptRequestLayout(!removed);
            // A view that was not removed as a hidden child, whose holder should stay a child, is
            // removed from the RecyclerView as a detached view.
            if(!removed && holder.shouldBeKeptAsChild()) {
               rv.removeDetachedView(holder.itemView, false);
            }
         }
      }
   }

   public final void clearFinishedListeners() {
      if (this.mFinishedListeners.size() > 0) {
         NullChecks.checkNotNull(this.mFinishedListeners.get(0));
         throw null;
      } else {
         this.mFinishedListeners.clear();
      }
   }

   public abstract void endAnimation(ItemViewHolder holder);

   public abstract void endAnimations();

   public final long getAddDelay() {
      return this.mAddDelay;
   }

   public long getAddDuration() {
      return this.mAddDuration;
   }

   public final TimeInterpolator getAddInterpolator() {
      return this.mAddInterpolator;
   }

   public final long getChangeAddDuration() {
      return this.mChangeAddDuration;
   }

   public final long getChangeDelay() {
      return this.mChangeDelay;
   }

   /**
    * Returns the longer of the two change halves; for example, add 250 with remove 120 gives 250.
    */
   public long getChangeDuration() {
      return Math.max(this.mChangeAddDuration, this.mChangeRemoveDuration);
   }

   public final TimeInterpolator getChangeInterpolator() {
      return this.mChangeInterpolator;
   }

   public final long getChangeRemoveDuration() {
      return this.mChangeRemoveDuration;
   }

   public final long getMoveDelay() {
      return this.mMoveDelay;
   }

   public long getMoveDuration() {
      return this.mMoveDuration;
   }

   public final TimeInterpolator getMoveInterpolator() {
      return this.mMoveInterpolator;
   }

   public final long getRemoveDelay() {
      return this.mRemoveDelay;
   }

   public long getRemoveDuration() {
      return this.mRemoveDuration;
   }

   public final TimeInterpolator getRemoveInterpolator() {
      return this.mRemoveInterpolator;
   }

   public abstract boolean isRunning();

   /**
    * Creates a new info object on each call and fills it from the holder with setFrom.
    */
   public ItemHolderInfo obtainHolderInfo(ItemViewHolder holder) {
      ItemHolderInfo info = new ItemHolderInfo();
      info.setFrom(holder);
      return info;
   }

   public abstract void runPendingAnimations();

   public final void resetAddDelay() {
      this.mAddDelay = 0L;
   }
}
