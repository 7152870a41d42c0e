package viewmodel

import androidx.lifecycle.ViewModel
import com.example.chatgpt.retrofit.repository.Repository

/**
 * View model of the AI chat; requests run in its scope through the shared Repository, whose
 * getChatGPTResponce() LiveData carries the answers.
 */
class ChatViewModel(val repository: Repository) : ViewModel()
