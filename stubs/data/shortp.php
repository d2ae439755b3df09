[
  {"hteam": "Arsenal", "ateam": "Chelsea", "hicon": "", "aicon": "", "start_time": "18:30",
   "prediction": "1", "home_form": "W_W_D", "away_form": "L_D_W",
   "tip_reasoning": "Arsenal are unbeaten at home this season.", "details": "Both sides have scored in four of their last five meetings."},
  {"hteam": "Inter", "ateam": "Napoli", "hicon": "", "aicon": "", "start_time": "20:45",
   "prediction": "X", "home_form": "D_W_W", "away_form": "W_D_D",
   "tip_reasoning": "Two evenly matched sides at the top of the table.", "details": "Three of the last four meetings ended level."}
]
