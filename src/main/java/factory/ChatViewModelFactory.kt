/*
 * Lets ViewModelProvider create a ChatViewModel with a Repository argument, falling back to a new
 * Repository() when none was given, and rejects any other requested class with
 * IllegalArgumentException.
 */
package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.chatgpt.retrofit.repository.Repository
import viewmodel.ChatViewModel

/**
 * Builds ChatViewModel around the application's Repository.
 */
class ChatViewModelFactory(private val repository: Repository?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ChatViewModel::class.java)) {
            return ChatViewModel(repository ?: Repository()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
