package base;

import j.g_2;

/**
 * Base of the chat screen.
 */
public abstract class BaseChatActivity extends g_2 {
}
