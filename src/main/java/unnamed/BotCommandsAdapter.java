/*
 * Feeds a recycler list with bot commands. setBotCommands flattens the commands of every BotInfo
 * in the given collection into two parallel lists, one holding "/" plus the command and one
 * holding its description, then tells the list to redraw. onCreateViewHolder makes a
 * BotCommandView for each row, and onBindViewHolder fills that row from the same index of both
 * lists.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC$TL_botCommand;

public final class BotCommandsAdapter extends SelectionAdapter {

    /**
     * newResult and newResultHelp stay index-aligned: each accepted command adds one entry to
     * both, so position i in one matches position i in the other.
     */
    ArrayList newResult = new ArrayList();
    ArrayList newResultHelp = new ArrayList();

    @Override
    public final boolean isSelectable(ItemViewHolder item) {
        return true;
    }

    public final void setBotCommands(ViewParams paramsIn) {
        // Both lists are cleared first, so each call replaces the rows instead of appending to
        // them.
        newResult.clear();
        newResultHelp.clear();
        for(int i = 0; i < paramsIn.size(); i++) {
            BotInfo botInfo = (BotInfo) paramsIn.valueAt(i);

            for(int a = 0; a < botInfo.commands.size(); a++) {
                TLRPC$TL_botCommand botCommand = (TLRPC$TL_botCommand) botInfo.commands.get(a);
                CharSequence cmd;
                // A null command, or one without a command string, is skipped in both lists, which
                // keeps them aligned; a null description is still added.
                if(botCommand != null && botCommand.command != null) {
                    cmd = '/' + botCommand.command;
                    newResult.add(cmd);
                    newResultHelp.add(botCommand.description);
                }
            }
        }
        // Redraws the whole list, since any number of rows may have changed.
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.newResult.size();
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        ((BotCommandView) holder.itemView).command.setText(((CharSequence)newResult.get(position)));
        ((BotCommandView)holder.itemView).description.setText(((CharSequence)newResultHelp.get(position)));
        ((BotCommandView) holder.itemView).commandStr = ((CharSequence)newResult.get(position)).toString();
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View cell = new BotCommandView(parent.getContext());
        cell.setLayoutParams(new RecyclerLayoutParams(-1, -2));
        return new RecyclerChildView(cell);
    }
}
