/*
 * Serializable bean of three long ids and an int location, held in public fields.
 */
package com.zenrivo.blackpearl.data;

import java.io.Serializable;

public class PushDialogInfo implements Serializable {
    public long novelId;
    public long dialogId;
    public long chapterId;
    public int location;
}
