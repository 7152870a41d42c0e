/*
 * Captures ArrayList<HistoryQuestion> as a runtime type so Gson can rebuild the saved history
 * list.
 */
package com.example.chatgpt.pref

import model.HistoryQuestion
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class HistoryDataType : TypeToken<ArrayList<HistoryQuestion>>()
