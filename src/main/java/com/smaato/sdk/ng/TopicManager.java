/*
 * Collects topics from its providers when constructed and merges every provider's results into one
 * shared list without duplicates, which callers read through getTopics. Providers must be
 * registered before fetching, since fetching walks that list.
 */
package com.smaato.sdk.ng;

import android.content.Context;

import com.smaato.sdk.ng.models.Topic;
import com.smaato.sdk.ng.provider.TopicProvider;
import com.smaato.sdk.ng.provider.TopicsApiImpl;

import java.util.ArrayList;
import java.util.List;

public class TopicManager {

    private final String TAG = TopicManager.class.getSimpleName();
    private final List<TopicProvider> providers = new ArrayList<>();
    private List<Topic> topics = null;

    public TopicManager(
            Context context
    ) {
        // Must come first: with no providers, fetchTopics skips everything and topics stays null.
        initProviders();
        fetchTopics(context);
    }

    private void initProviders() {
        providers.add(new TopicsApiImpl());
    }

    public List<Topic> getTopics() {
        return topics;
    }

    private void fetchTopics(Context context) {
        if (!providers.isEmpty()) {
            // Getting an empty list here means no topics have been merged yet, rather than that no
            // providers exist.
            topics = new ArrayList<>();

            TopicProvider.Callback callback = this::addTopics;

            for (TopicProvider provider : providers) {
                provider.getTopics(context, callback);
            }
        }
    }

    /**
     * Synchronized so results from separate provider callbacks merge one at a time; null or empty
     * input leaves topics unchanged.
     */
    private synchronized void addTopics(List<Topic> fetchedTopics) {
        if (fetchedTopics != null && !fetchedTopics.isEmpty()) {
            if (topics == null) {
                topics = new ArrayList<>();
            }

            // Merge without duplicates across providers
            for (Topic topic : fetchedTopics) {
                // contains uses Topic.equals, and null entries are dropped; [A,B] then [B,C]
                // yields [A,B,C].
                if ((topic != null) && !topics.contains(topic)) {
                    topics.add(topic);
                }
            }
        }
    }
}
