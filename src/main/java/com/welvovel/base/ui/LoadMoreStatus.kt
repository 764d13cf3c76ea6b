package com.welvovel.base.ui

/**
 * State of a list's load-more footer.
 */
enum class LoadMoreStatus {
    LOADING,
    COMPLETED,
    END
}
