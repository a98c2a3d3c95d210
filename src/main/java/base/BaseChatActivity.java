/*
 * Abstract base class that adds no members to its superclass.
 */
package base;

import j.g_2;

public abstract class BaseChatActivity extends g_2 {
}
