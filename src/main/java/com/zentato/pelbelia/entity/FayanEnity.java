/*
 * Models a nested result: a task id and one SummarizationDTO, which holds a paragraph title and
 * summary plus two lists, one of per-speaker summaries and one of question-and-answer pairs. Every
 * level is plain mutable data with pass-through accessors, so each list and string is null until
 * set and the getters return the stored references. Question-and-answer entries point at sentences
 * through Integer id lists, which this type stores but does not resolve.
 */
package com.zentato.pelbelia.entity;

import java.util.List;

public class FayanEnity {

    /**
     * Field names begin with a capital letter, so the lowercase setter parameters never shadow
     * them and the assignments work without this; renaming a parameter to match its field exactly
     * would turn the assignment into a self-assignment.
     */
    private SummarizationDTO Summarization;
    private String TaskId;

    public SummarizationDTO getSummarization() {
        return Summarization;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setSummarization(SummarizationDTO summarization) {
        Summarization = summarization;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public static class SummarizationDTO {

        private String ParagraphTitle;
        private String ParagraphSummary;
        /**
         * Either list may be null or empty independently of the title and summary strings.
         */
        private List<ConversationalSummaryDTO> ConversationalSummary;
        private List<QuestionsAnsweringSummaryDTO> QuestionsAnsweringSummary;

        public List<ConversationalSummaryDTO> getConversationalSummary() {
            return ConversationalSummary;
        }

        public String getParagraphSummary() {
            return ParagraphSummary;
        }

        public String getParagraphTitle() {
            return ParagraphTitle;
        }

        public List<QuestionsAnsweringSummaryDTO> getQuestionsAnsweringSummary() {
            return QuestionsAnsweringSummary;
        }

        public void setConversationalSummary(List<ConversationalSummaryDTO> conversationalSummary) {
            ConversationalSummary = conversationalSummary;
        }

        public void setParagraphSummary(String paragraphSummary) {
            ParagraphSummary = paragraphSummary;
        }

        public void setParagraphTitle(String paragraphTitle) {
            ParagraphTitle = paragraphTitle;
        }

        public void setQuestionsAnsweringSummary(List<QuestionsAnsweringSummaryDTO> questionsAnsweringSummary) {
            QuestionsAnsweringSummary = questionsAnsweringSummary;
        }

        /**
         * Holds one speaker's summary with that speaker's name and id; nothing here requires the
         * id to be unique across entries.
         */
        public static class ConversationalSummaryDTO {

            private String Summary;
            private String SpeakerName;
            private String SpeakerId;

            public String getSpeakerId() {
                return SpeakerId;
            }

            public String getSpeakerName() {
                return SpeakerName;
            }

            public String getSummary() {
                return Summary;
            }

            public void setSpeakerId(String speakerId) {
                SpeakerId = speakerId;
            }

            public void setSpeakerName(String speakerName) {
                SpeakerName = speakerName;
            }

            public void setSummary(String summary) {
                Summary = summary;
            }
        }

        public static class QuestionsAnsweringSummaryDTO {

            private String Question;
            private String Answer;
            /**
             * List<Integer> holds boxed values, so an entry may be null, and duplicates and
             * ordering are kept exactly as given.
             */
            private List<Integer> SentenceIdsOfQuestion;
            private List<Integer> SentenceIdsOfAnswer;

            public String getAnswer() {
                return Answer;
            }

            public String getQuestion() {
                return Question;
            }

            public List<Integer> getSentenceIdsOfAnswer() {
                return SentenceIdsOfAnswer;
            }

            public List<Integer> getSentenceIdsOfQuestion() {
                return SentenceIdsOfQuestion;
            }

            public void setAnswer(String answer) {
                Answer = answer;
            }

            public void setQuestion(String question) {
                Question = question;
            }

            public void setSentenceIdsOfAnswer(List<Integer> sentenceIdsOfAnswer) {
                SentenceIdsOfAnswer = sentenceIdsOfAnswer;
            }

            public void setSentenceIdsOfQuestion(List<Integer> sentenceIdsOfQuestion) {
                SentenceIdsOfQuestion = sentenceIdsOfQuestion;
            }
        }
    }
}
