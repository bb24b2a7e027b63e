/*
 * Vote operations that HelpfulVoteLayout implements and passes to its listener.
 */
package com.dorrenia.wish.activity.productdetails

interface VoteActions {
    fun upvote()
    fun downvote()
    fun cancelUpvote()
    fun cancelDownvote()
}
